/*
 * Wraps the view_room_menu layout, whose RelativeLayout root is both the binding root and the
 * rlMenu field. Inflating passes the new root to bind. bind looks up the two image views and the
 * text view by id, in order, and throws naming the first one absent. rlMenu needs no lookup, so it
 * can never be reported missing.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewRoomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUnread;

  /**
   * Refers to the same object as rootView and getRoot(), so changes through either reference act
   * on the one root layout.
   */
  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvNew;

  private ViewRoomMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivUnread, @NonNull RelativeLayout rlMenu, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivUnread = ivUnread;
    this.rlMenu = rlMenu;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value at the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.view_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      // rlMenu is the root itself, not a child looked up by id; the cast throws ClassCastException
      // when the given view is not a RelativeLayout.
      RelativeLayout rlMenu = (RelativeLayout) rootView;

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      return new ViewRoomMenuBinding((RelativeLayout) rootView, ivImage, ivUnread, rlMenu, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
