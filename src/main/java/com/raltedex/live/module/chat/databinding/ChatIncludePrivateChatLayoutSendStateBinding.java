/*
 * Wraps the chat_include_private_chat_layout_send_state layout, a FrameLayout root with two
 * required children: ivSendError and pbSending. inflate builds the tree and hands the root to
 * bind. bind looks the children up in a fixed order and builds the binding only when both are
 * found. The fields are final and public, so callers use them directly to switch between the error
 * icon and the progress bar.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatIncludePrivateChatLayoutSendStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First view checked by bind. If it is missing, pb_sending is never looked up.
   */
  @NonNull
  public final ImageView ivSendError;

  /**
   * Found only after ivSendError has been found, and non-null once the binding exists.
   */
  @NonNull
  public final ProgressBar pbSending;

  private ChatIncludePrivateChatLayoutSendStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSendError, @NonNull ProgressBar pbSending) {
    this.rootView = rootView;
    this.ivSendError = ivSendError;
    this.pbSending = pbSending;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static ChatIncludePrivateChatLayoutSendStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIncludePrivateChatLayoutSendStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching, when asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.chat_include_private_chat_layout_send_state, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIncludePrivateChatLayoutSendStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the id that failed. For
      // example, if iv_send_error is found but pb_sending is not, the break leaves id at
      // pb_sending, and that name is reported.
      id = R.id.iv_send_error;
      ImageView ivSendError = ViewBindings.findChildViewById(rootView, id);
      if (ivSendError == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      // The root view must be a FrameLayout for this cast to succeed.
      return new ChatIncludePrivateChatLayoutSendStateBinding((FrameLayout) rootView, ivSendError,
          pbSending);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
