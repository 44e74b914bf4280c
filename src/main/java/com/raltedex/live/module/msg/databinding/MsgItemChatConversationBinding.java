/*
 * Holds typed references to the views of the msg_item_chat_conversation layout, so a list item can
 * reach its avatar, icons, text fields and unread badge without repeated lookups. inflate creates
 * the layout and passes it to bind, which finds each child by id, stops at the first one missing
 * and throws an exception naming it. The fields are filled once in the private constructor and
 * never change afterwards.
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

import com.raltedex.live.module.im.appview.unread.IMC2CSingleUnreadView;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.view.ConversationSpanTextView;
import com.sd.libcore.view.CircleImageView;

public final class MsgItemChatConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadImage;

  @NonNull
  public final CircleImageView civVIcon;

  @NonNull
  public final ImageView ivGlobalMale;

  @NonNull
  public final ImageView ivRank;

  /**
   * Holds the same LinearLayout as rootView, because bind assigns the root to it rather than
   * looking up a child.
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
  public final IMC2CSingleUnreadView viewUnread;

  private MsgItemChatConversationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadImage, @NonNull CircleImageView civVIcon,
      @NonNull ImageView ivGlobalMale, @NonNull ImageView ivRank, @NonNull LinearLayout llItem,
      @NonNull ConversationSpanTextView tvContent, @NonNull TextView tvNickName,
      @NonNull TextView tvTime, @NonNull IMC2CSingleUnreadView viewUnread) {
    this.rootView = rootView;
    this.civHeadImage = civHeadImage;
    this.civVIcon = civVIcon;
    this.ivGlobalMale = ivGlobalMale;
    this.ivRank = ivRank;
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
  public static MsgItemChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params, with attach set to false. Attaching
    // happens below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id holding the resource id of the first missing view, and the lines after
    // the block turn it into a name for the exception. Lookups run in this order, so the earliest
    // gap is the one reported.
    missingId: {
      id = R.id.civ_head_image;
      CircleImageView civHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (civHeadImage == null) {
        break missingId;
      }

      id = R.id.civ_v_icon;
      CircleImageView civVIcon = ViewBindings.findChildViewById(rootView, id);
      if (civVIcon == null) {
        break missingId;
      }

      id = R.id.iv_global_male;
      ImageView ivGlobalMale = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalMale == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // The root itself is taken as llItem with no lookup, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view exception.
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
      IMC2CSingleUnreadView viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      return new MsgItemChatConversationBinding((LinearLayout) rootView, civHeadImage, civVIcon,
          ivGlobalMale, ivRank, llItem, tvContent, tvNickName, tvTime, viewUnread);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
