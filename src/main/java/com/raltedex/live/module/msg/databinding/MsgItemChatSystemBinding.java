/*
 * Maps the msg_item_chat_system layout into final fields for its avatar, icon, content, nickname,
 * time and unread badge. inflate creates the views and passes the root to bind, which resolves
 * every child by id in a fixed order and throws an exception naming the first missing one. Unlike
 * the conversation row, this row binds its unread badge as an UnreadView and its icon as a plain
 * ImageView.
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

import com.raltedex.live.module.common.view.unread.UnreadView;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.view.ConversationSpanTextView;
import com.sd.libcore.view.CircleImageView;

public final class MsgItemChatSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadImage;

  @NonNull
  public final ImageView ivVIcon;

  /**
   * Refers to the root view itself, not a separate child, so llItem and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ConversationSpanTextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UnreadView viewUnread;

  private MsgItemChatSystemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadImage, @NonNull ImageView ivVIcon,
      @NonNull LinearLayout llItem, @NonNull ConversationSpanTextView tvContent,
      @NonNull TextView tvNickName, @NonNull TextView tvTime, @NonNull UnreadView viewUnread) {
    this.rootView = rootView;
    this.civHeadImage = civHeadImage;
    this.ivVIcon = ivVIcon;
    this.llItem = llItem;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so when attachToParent is true the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_item_chat_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding that view's resource id, which is then
    // reported by name.
    missingId: {
      id = R.id.civ_head_image;
      CircleImageView civHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (civHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_v_icon;
      ImageView ivVIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVIcon == null) {
        break missingId;
      }

      // Taken from rootView by a cast with no lookup, so a root of another type throws
      // ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_content;
      ConversationSpanTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_unread;
      UnreadView viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      return new MsgItemChatSystemBinding((LinearLayout) rootView, civHeadImage, ivVIcon, llItem,
          tvContent, tvNickName, tvTime, viewUnread);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
