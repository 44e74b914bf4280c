/*
 * Gives typed access to view_room_page_scroll_item: a FrameLayout root holding two FrameLayout
 * containers and an FStatusBarPaddingLayout. inflate produces the tree and bind resolves the three
 * ids in order. bind returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.systemui.statusbar.view.FStatusBarPaddingLayout;

public final class ViewRoomPageScrollItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so any other root type fails with a ClassCastException
   * before a binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerImage;

  @NonNull
  public final FrameLayout flContainerRoomView;

  @NonNull
  public final FStatusBarPaddingLayout viewCloseRoom;

  /**
   * Private, so every instance comes from bind with all three children already found and non-null.
   */
  private ViewRoomPageScrollItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerImage, @NonNull FrameLayout flContainerRoomView,
      @NonNull FStatusBarPaddingLayout viewCloseRoom) {
    this.rootView = rootView;
    this.flContainerImage = flContainerImage;
    this.flContainerRoomView = flContainerRoomView;
    this.viewCloseRoom = viewCloseRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPageScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPageScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_room_page_scroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPageScrollItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if fl_container_room_view is absent, id holds R.id.fl_container_room_view when
    // the block exits, and view_close_room is never looked up.
    missingId: {
      id = R.id.fl_container_image;
      FrameLayout flContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (flContainerImage == null) {
        break missingId;
      }

      id = R.id.fl_container_room_view;
      FrameLayout flContainerRoomView = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomView == null) {
        break missingId;
      }

      id = R.id.view_close_room;
      FStatusBarPaddingLayout viewCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseRoom == null) {
        break missingId;
      }

      return new ViewRoomPageScrollItemBinding((FrameLayout) rootView, flContainerImage,
          flContainerRoomView, viewCloseRoom);
    }
    // The message text comes from the resource table, so it shows the view's name rather than its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
