/*
 * Wraps the chat_item_private_chat_gift_right layout: a LinearLayout root with five required
 * children, two ImageViews, a LinearLayout and two TextViews. inflate builds the tree and passes
 * the root to bind. bind resolves each child in a fixed order and returns a binding only when all
 * five are present. Otherwise it throws, naming the first absent id. The fields are final, so one
 * binding always refers to one view tree.
 */
package com.raltedex.live.module.chat.databinding;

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

import com.raltedex.live.module.chat.R;

public final class ChatItemPrivateChatGiftRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * A second ImageView, separate from ivGift and found through its own id, iv_gift_bow.
   */
  @NonNull
  public final ImageView ivGiftBow;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView tvMsg;

  /**
   * The last child checked by bind, so it is the one reported only when the other four are already
   * found.
   */
  @NonNull
  public final TextView tvScore;

  private ChatItemPrivateChatGiftRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftBow, @NonNull LinearLayout llGift,
      @NonNull TextView tvMsg, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftBow = ivGiftBow;
    this.llGift = llGift;
    this.tvMsg = tvMsg;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from the inflater and is returned unattached.
   */
  @NonNull
  public static ChatItemPrivateChatGiftRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPrivateChatGiftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachToRoot stays false. This keeps the
    // inflated layout root as the returned view for bind.
    View root = inflater.inflate(R.layout.chat_item_private_chat_gift_right, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPrivateChatGiftRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run as iv_gift, iv_gift_bow, ll_gift, tv_msg, tv_score, each first storing its id.
      // If only tv_score is missing, four lookups succeed, id ends at tv_score, and that name is
      // reported.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bow;
      ImageView ivGiftBow = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBow == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws.
      return new ChatItemPrivateChatGiftRightBinding((LinearLayout) rootView, ivGift, ivGiftBow,
          llGift, tvMsg, tvScore);
    }
    // The id left by the failed lookup is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
