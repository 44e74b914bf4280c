/*
 * Wraps the chat_act_private_chat layout, whose LinearLayout root must contain a FrameLayout with
 * id fl_container_chat. Both inflate overloads end in bind. bind looks the child up once and
 * stores it with the root, so callers read final fields instead of searching the tree again.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatActPrivateChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind and never null afterwards. It stays valid for as long as the inflated view
   * tree is kept.
   */
  @NonNull
  public final FrameLayout flContainerChat;

  private ChatActPrivateChatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerChat) {
    this.rootView = rootView;
    this.flContainerChat = flContainerChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so the root's layout_
   * attributes are dropped and the view stays detached.
   */
  @NonNull
  public static ChatActPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand below, so bind always receives the layout root itself. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_act_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActPrivateChatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.fl_container_chat;
      FrameLayout flContainerChat = ViewBindings.findChildViewById(rootView, id);
      if (flContainerChat == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChatActPrivateChatBinding((LinearLayout) rootView, flContainerChat);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
