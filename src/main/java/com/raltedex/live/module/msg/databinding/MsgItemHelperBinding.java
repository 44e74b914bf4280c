/*
 * Binds the msg_item_helper layout to typed fields for an avatar, content, nickname and time, all
 * of which must exist. inflate builds the views and passes the root to bind, which finds each
 * child by id in a fixed order and throws an exception naming the first one missing. Content here
 * is a plain TextView, and no unread or read-state view is bound.
 */
package com.raltedex.live.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.msg.R;
import com.sd.libcore.view.CircleImageView;

public final class MsgItemHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivMsgHelperHeadImage;

  @NonNull
  public final TextView tvMsgHelperContent;

  @NonNull
  public final TextView tvMsgHelperNickName;

  @NonNull
  public final TextView tvMsgHelperTime;

  private MsgItemHelperBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivMsgHelperHeadImage, @NonNull TextView tvMsgHelperContent,
      @NonNull TextView tvMsgHelperNickName, @NonNull TextView tvMsgHelperTime) {
    this.rootView = rootView;
    this.ivMsgHelperHeadImage = ivMsgHelperHeadImage;
    this.tvMsgHelperContent = tvMsgHelperContent;
    this.tvMsgHelperNickName = tvMsgHelperNickName;
    this.tvMsgHelperTime = tvMsgHelperTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and has no container to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation, so a true attachToParent relies on a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.msg_item_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHelperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id pointing at the missing view. Lookups go from the head image to the time
    // view, so the earliest gap is reported.
    missingId: {
      id = R.id.iv_msg_helper_head_image;
      CircleImageView ivMsgHelperHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHelperHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_msg_helper_content;
      TextView tvMsgHelperContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHelperContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_helper_nick_name;
      TextView tvMsgHelperNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHelperNickName == null) {
        break missingId;
      }

      id = R.id.tv_msg_helper_time;
      TextView tvMsgHelperTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHelperTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new MsgItemHelperBinding((LinearLayout) rootView, ivMsgHelperHeadImage,
          tvMsgHelperContent, tvMsgHelperNickName, tvMsgHelperTime);
    }
    // getResourceName renders the failing id as a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
