/*
 * Binds the chat_item_private_chat_text_right layout, giving typed access to its LinearLayout
 * root, the LinearLayout ll_content and the ChatSpanTextView tv_text. Both inflate overloads
 * inflate the layout and pass the result to bind. bind checks ll_content first, then tv_text, and
 * returns a binding only when both exist.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.view.ChatSpanTextView;

public final class ChatItemPrivateChatTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ChatSpanTextView tvText;

  private ChatItemPrivateChatTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ChatSpanTextView tvText) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPrivateChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPrivateChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only lends its layout params, and the
    // explicit addView below attaches, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_private_chat_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPrivateChatTextRightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The first lookup to fail stops the block, so when both views are missing only ll_content
      // is named.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ChatSpanTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ChatItemPrivateChatTextRightBinding((LinearLayout) rootView, llContent, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
