/*
 * Wraps the chat_item_private_chat_gift_left layout: a LinearLayout root with four required
 * children, ivGift, llGift, rlSendContent and tvMsg. inflate builds the tree and passes the root
 * to bind. bind searches for each child in turn and constructs the binding only after all four are
 * found, so the public final fields are never null. The root is kept privately and reached through
 * getRoot.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatItemPrivateChatGiftLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first by bind. If it is absent, the other three lookups are skipped.
   */
  @NonNull
  public final ImageView ivGift;

  /**
   * A LinearLayout child that is separate from the LinearLayout root; the two are stored in
   * different fields.
   */
  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout rlSendContent;

  @NonNull
  public final TextView tvMsg;

  private ChatItemPrivateChatGiftLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGift, @NonNull LinearLayout llGift,
      @NonNull RelativeLayout rlSendContent, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.llGift = llGift;
    this.rlSendContent = rlSendContent;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left detached and its layout_ attributes are not applied.
   */
  @NonNull
  public static ChatItemPrivateChatGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPrivateChatGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching, if requested,
    // follows as a separate call.
    View root = inflater.inflate(R.layout.chat_item_private_chat_gift_left, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPrivateChatGiftLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Lookup order is iv_gift, ll_gift, rl_send_content, tv_msg. id holds the current one, so a
      // break names the first view not found. For example, with iv_gift and ll_gift present but
      // rl_send_content absent, the exception names rl_send_content and tv_msg is never checked.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rl_send_content;
      RelativeLayout rlSendContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSendContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other type throws ClassCastException.
      return new ChatItemPrivateChatGiftLeftBinding((LinearLayout) rootView, ivGift, llGift,
          rlSendContent, tvMsg);
    }
    // The failing id's resource name is used for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
