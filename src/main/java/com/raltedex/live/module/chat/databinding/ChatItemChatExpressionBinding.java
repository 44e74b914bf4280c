/*
 * Wraps the chat_item_chat_expression layout, a LinearLayout root with one required ImageView,
 * iv_image. inflate creates the view tree, and bind finds the image once so later code can read
 * ivImage without searching again. A binding is only returned when the image exists, so a
 * constructed instance never holds null.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatItemChatExpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind and fixed for the life of this binding.
   */
  @NonNull
  public final ImageView ivImage;

  private ChatItemChatExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no parent-derived layout params and is returned
   * detached.
   */
  @NonNull
  public static ChatItemChatExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemChatExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. bind therefore always
    // receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.chat_item_chat_expression, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemChatExpressionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout makes this cast throw ClassCastException.
      return new ChatItemChatExpressionBinding((LinearLayout) rootView, ivImage);
    }
    // The id is turned into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
