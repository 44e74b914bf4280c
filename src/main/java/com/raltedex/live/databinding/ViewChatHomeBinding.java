/*
 * Binds the view_chat_home layout, a LinearLayout root holding a MsgConversationView and an
 * FTitle, to two public final fields. Inflating always goes through bind, so the same lookup and
 * failure rule applies whether the caller inflates here or passes in its own root.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.msg.appview.MsgConversationView;
import com.sd.lib.title.FTitle;

public final class ViewChatHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MsgConversationView viewConversation;

  @NonNull
  public final FTitle viewTitle;

  private ViewChatHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MsgConversationView viewConversation, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.viewConversation = viewConversation;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only after inflation and only when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_chat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first null. If view_conversation is missing, id
    // stays R.id.view_conversation and view_title is not searched.
    missingId: {
      id = R.id.view_conversation;
      MsgConversationView viewConversation = ViewBindings.findChildViewById(rootView, id);
      if (viewConversation == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ViewChatHomeBinding((LinearLayout) rootView, viewConversation, viewTitle);
    }
    // The numeric id is turned into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
