/*
 * Binds the msg_item_fan layout to typed fields for a read-state icon, avatar, follow label,
 * nickname and time. inflate builds the layout and passes its root to bind, which finds the five
 * children by id in order and throws an exception naming the first missing one. This row binds no
 * content text view.
 */
package com.raltedex.live.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.msg.R;
import com.sd.libcore.view.CircleImageView;

public final class MsgItemFanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsRead;

  @NonNull
  public final CircleImageView ivMsgFanHeadImage;

  @NonNull
  public final TextView tvMsgFanIsfollow;

  @NonNull
  public final TextView tvMsgFanNickName;

  @NonNull
  public final TextView tvMsgFanTime;

  private MsgItemFanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIsRead,
      @NonNull CircleImageView ivMsgFanHeadImage, @NonNull TextView tvMsgFanIsfollow,
      @NonNull TextView tvMsgFanNickName, @NonNull TextView tvMsgFanTime) {
    this.rootView = rootView;
    this.ivIsRead = ivIsRead;
    this.ivMsgFanHeadImage = ivMsgFanHeadImage;
    this.tvMsgFanIsfollow = tvMsgFanIsfollow;
    this.tvMsgFanNickName = tvMsgFanNickName;
    this.tvMsgFanTime = tvMsgFanTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemFanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; addView below does it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemFanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break keeps id at the failed lookup. Checks run from ivIsRead to tvMsgFanTime, so the
    // first gap is the one reported.
    missingId: {
      id = R.id.iv_is_read;
      ImageView ivIsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRead == null) {
        break missingId;
      }

      id = R.id.iv_msg_fan_head_image;
      CircleImageView ivMsgFanHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgFanHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_msg_fan_isfollow;
      TextView tvMsgFanIsfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFanIsfollow == null) {
        break missingId;
      }

      id = R.id.tv_msg_fan_nick_name;
      TextView tvMsgFanNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFanNickName == null) {
        break missingId;
      }

      id = R.id.tv_msg_fan_time;
      TextView tvMsgFanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFanTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MsgItemFanBinding((LinearLayout) rootView, ivIsRead, ivMsgFanHeadImage,
          tvMsgFanIsfollow, tvMsgFanNickName, tvMsgFanTime);
    }
    // The failing id becomes its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
