/*
 * Wraps the chat_item_chat_msg_long_click_menu layout, a LinearLayout root with one required
 * TextView, tv_content. Both inflate overloads pass the new root to bind, which checks for the
 * text view and stores it with the root. If the view is absent, bind throws instead of returning a
 * binding with a null field.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatItemChatMsgLongClickMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind once the view is found, so it is never null here.
   */
  @NonNull
  public final TextView tvContent;

  private ChatItemChatMsgLongClickMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes have no effect until it is
   * added to a container.
   */
  @NonNull
  public static ChatItemChatMsgLongClickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemChatMsgLongClickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind then casts.
    // Attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.chat_item_chat_msg_long_click_menu, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemChatMsgLongClickMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; otherwise this cast fails.
      return new ChatItemChatMsgLongClickMenuBinding((LinearLayout) rootView, tvContent);
    }
    // The resource name is looked up from the id so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
