/*
 * Inflates or wraps the act_room_viewer layout, exposing its LinearLayout root and the single
 * scroll view it must contain. Both inflate overloads end in bind, so an instance exists only when
 * that view was found.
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
import com.raltedex.module_live.module_room_scroll.view.RoomPageScrollView;

public final class ActRoomViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomPageScrollView viewRoomScroll;

  private ActRoomViewerBinding(@NonNull LinearLayout rootView,
      @NonNull RoomPageScrollView viewRoomScroll) {
    this.rootView = rootView;
    this.viewRoomScroll = viewRoomScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRoomViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRoomViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_room_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRoomViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one required view, reaching the break means view_room_scroll was absent. id still
    // holds its value for the message below.
    missingId: {
      id = R.id.view_room_scroll;
      RoomPageScrollView viewRoomScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomScroll == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws ClassCastException.
      return new ActRoomViewerBinding((LinearLayout) rootView, viewRoomScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
