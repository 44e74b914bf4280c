/*
 * Wraps the chat_include_private_chat_layout_head_image layout, a RelativeLayout root with one
 * required CircleImageView child, iv_head_img. Callers can call inflate to build a new tree, or
 * call bind on a view already in the hierarchy, for example an included layout's root. Both paths
 * check the child once and fail fast if it is absent.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;
import com.sd.libcore.view.CircleImageView;

public final class ChatIncludePrivateChatLayoutHeadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by the private constructor, which bind calls after finding the view, so this field is
   * never null.
   */
  @NonNull
  public final CircleImageView ivHeadImg;

  private ChatIncludePrivateChatLayoutHeadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeadImg) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching. The root's layout_ attributes
   * cannot take effect without a parent.
   */
  @NonNull
  public static ChatIncludePrivateChatLayoutHeadImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIncludePrivateChatLayoutHeadImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params are generated for the root, but attachToRoot stays
    // false. That way the returned view is the layout root that bind expects to cast.
    View root = inflater.inflate(R.layout.chat_include_private_chat_layout_head_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIncludePrivateChatLayoutHeadImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_head_img;
      CircleImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // bind requires the root view to be a RelativeLayout; any other type makes this cast fail.
      return new ChatIncludePrivateChatLayoutHeadImageBinding((RelativeLayout) rootView, ivHeadImg);
    }
    // The name, not the raw int, goes into the message so the failing id can be read in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
