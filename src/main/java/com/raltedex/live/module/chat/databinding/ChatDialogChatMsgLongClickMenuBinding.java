/*
 * Wraps the chat_dialog_chat_msg_long_click_menu layout, a FrameLayout root holding one required
 * FRecyclerView with id ll_content. inflate creates the tree, and bind finds the child once and
 * keeps both references in final fields. Either bind succeeds fully or it throws, so a constructed
 * binding never holds a null view.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;
import com.sd.lib.views.FRecyclerView;

public final class ChatDialogChatMsgLongClickMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the ll prefix in its id, this field is typed FRecyclerView. bind fails if the view
   * found under that id is of another type.
   */
  @NonNull
  public final FRecyclerView llContent;

  private ChatDialogChatMsgLongClickMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FRecyclerView llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so layout params come only from whatever container it
   * is later added to.
   */
  @NonNull
  public static ChatDialogChatMsgLongClickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogChatMsgLongClickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent. When
    // attachToParent is set, the root is added afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_dialog_chat_msg_long_click_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogChatMsgLongClickMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_content;
      FRecyclerView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or this cast throws ClassCastException.
      return new ChatDialogChatMsgLongClickMenuBinding((FrameLayout) rootView, llContent);
    }
    // The int id is converted to its resource name so the error message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
