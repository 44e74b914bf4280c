/*
 * Binds the msg_item_comment layout to typed fields for a read-state icon, avatar, small icon,
 * content text, nickname and time. inflate creates the layout and hands its root to bind. bind
 * looks up each of the six children by id in declaration order and stops at the first absent one
 * with an exception naming it. The fields are final and set only in the private constructor.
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
import com.raltedex.live.module.msg.view.ConversationSpanTextView;
import com.sd.libcore.view.CircleImageView;

public final class MsgItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsRead;

  @NonNull
  public final CircleImageView ivMsgCommentHeadImage;

  @NonNull
  public final ImageView ivMsgCommentVIcon;

  @NonNull
  public final ConversationSpanTextView tvMsgCommentContent;

  @NonNull
  public final TextView tvMsgCommentNickName;

  @NonNull
  public final TextView tvMsgCommentTime;

  private MsgItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIsRead,
      @NonNull CircleImageView ivMsgCommentHeadImage, @NonNull ImageView ivMsgCommentVIcon,
      @NonNull ConversationSpanTextView tvMsgCommentContent,
      @NonNull TextView tvMsgCommentNickName, @NonNull TextView tvMsgCommentTime) {
    this.rootView = rootView;
    this.ivIsRead = ivIsRead;
    this.ivMsgCommentHeadImage = ivMsgCommentHeadImage;
    this.ivMsgCommentVIcon = ivMsgCommentVIcon;
    this.tvMsgCommentContent = tvMsgCommentContent;
    this.tvMsgCommentNickName = tvMsgCommentNickName;
    this.tvMsgCommentTime = tvMsgCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false, and the addView below does the attaching, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id at the view that was not found. ivIsRead is checked first and
    // tvMsgCommentTime last, so only the earliest gap is reported.
    missingId: {
      id = R.id.iv_is_read;
      ImageView ivIsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRead == null) {
        break missingId;
      }

      id = R.id.iv_msg_comment_head_image;
      CircleImageView ivMsgCommentHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCommentHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_msg_comment_v_icon;
      ImageView ivMsgCommentVIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCommentVIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_comment_content;
      ConversationSpanTextView tvMsgCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_comment_nick_name;
      TextView tvMsgCommentNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCommentNickName == null) {
        break missingId;
      }

      id = R.id.tv_msg_comment_time;
      TextView tvMsgCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCommentTime == null) {
        break missingId;
      }

      // Every child is non-null at this point. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new MsgItemCommentBinding((LinearLayout) rootView, ivIsRead, ivMsgCommentHeadImage,
          ivMsgCommentVIcon, tvMsgCommentContent, tvMsgCommentNickName, tvMsgCommentTime);
    }
    // getResourceName turns the failing id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
