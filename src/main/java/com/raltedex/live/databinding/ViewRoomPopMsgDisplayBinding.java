/*
 * Binds the view_room_pop_msg_display layout, a LinearLayout holding two FrameLayout containers,
 * to typed fields. inflate inflates the layout and passes the root to bind. bind finds the bottom
 * container, then the top one, and builds the binding only when both exist. A missing container
 * throws a NullPointerException naming its id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewRoomPopMsgDisplayBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Container found by id under the root; bind checks the bottom container before the top one.
   */
  public final FrameLayout flContainerPopMsgBottom;

  public final FrameLayout flContainerPopMsgTop;

  private ViewRoomPopMsgDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerPopMsgBottom, @NonNull FrameLayout flContainerPopMsgTop) {
    this.rootView = rootView;
    this.flContainerPopMsgBottom = flContainerPopMsgBottom;
    this.flContainerPopMsgTop = flContainerPopMsgTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPopMsgDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPopMsgDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_pop_msg_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPopMsgDisplayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The bottom container is checked first, so if both are missing, the error names
    // fl_container_pop_msg_bottom.
    missingId: {
      id = R.id.fl_container_pop_msg_bottom;
      FrameLayout flContainerPopMsgBottom = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPopMsgBottom == null) {
        break missingId;
      }

      id = R.id.fl_container_pop_msg_top;
      FrameLayout flContainerPopMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPopMsgTop == null) {
        break missingId;
      }

      // Reached only when both containers are found; the cast requires the root to be a
      // LinearLayout.
      return new ViewRoomPopMsgDisplayBinding((LinearLayout) rootView, flContainerPopMsgBottom,
          flContainerPopMsgTop);
    }
    // Turns the id left by the failed lookup into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
