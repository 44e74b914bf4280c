/*
 * Binds the chat_item_view_wrapper layout, holding its LinearLayout root, a FrameLayout
 * fl_item_content and a TextView tv_msg_time. Instances come only from bind, which both inflate
 * overloads call after inflating. bind finds fl_item_content and then tv_msg_time, and throws for
 * the first that is missing.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatItemViewWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this FrameLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout flItemContent;

  @NonNull
  public final TextView tvMsgTime;

  private ChatItemViewWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItemContent, @NonNull TextView tvMsgTime) {
    this.rootView = rootView;
    this.flItemContent = flItemContent;
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemViewWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemViewWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_view_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemViewWrapperBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_item_content;
      FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      return new ChatItemViewWrapperBinding((LinearLayout) rootView, flItemContent, tvMsgTime);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
