/*
 * Inflates or wraps the act_room_creator_video layout and keeps typed references to its
 * FrameLayout root and two required children. Both inflate overloads end in bind, which builds an
 * instance only when every required view is found and throws otherwise, so no held reference is
 * ever null.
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
import com.raltedex.module_live.room.module_page.appview.video.RoomPageVideoCreatorView;
import com.sd.lib.systemui.statusbar.view.FStatusBarPaddingLayout;

public final class ActRoomCreatorVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FStatusBarPaddingLayout flContainerCreateLive;

  @NonNull
  public final RoomPageVideoCreatorView viewRoomVideo;

  private ActRoomCreatorVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FStatusBarPaddingLayout flContainerCreateLive,
      @NonNull RoomPageVideoCreatorView viewRoomVideo) {
    this.rootView = rootView;
    this.flContainerCreateLive = flContainerCreateLive;
    this.viewRoomVideo = viewRoomVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRoomCreatorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRoomCreatorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout params from
    // it without adding the view. Adding happens below, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.act_room_creator_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRoomCreatorVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id always holds the one being searched. After a break, it
    // therefore names the first view that was not found.
    missingId: {
      id = R.id.fl_container_create_live;
      FStatusBarPaddingLayout flContainerCreateLive = ViewBindings.findChildViewById(rootView, id);
      if (flContainerCreateLive == null) {
        break missingId;
      }

      id = R.id.view_room_video;
      RoomPageVideoCreatorView viewRoomVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a FrameLayout.
      return new ActRoomCreatorVideoBinding((FrameLayout) rootView, flContainerCreateLive,
          viewRoomVideo);
    }
    // For example, if the container is found but view_room_video is not, id is
    // R.id.view_room_video and the message ends with a name of the form
    // package:id/view_room_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
