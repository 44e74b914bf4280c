/*
 * Binds view_room_viewer_video_display, a FrameLayout root with a FrameLayout container and a
 * TXCloudVideoView looked up by id. inflate hands the new tree to bind, and bind either returns a
 * binding with both children set or throws naming the missing id.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewRoomViewerVideoDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, so it is a different view from the FrameLayout that getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout flContainerViewerVideo;

  @NonNull
  public final TXCloudVideoView viewViewerVideo;

  private ViewRoomViewerVideoDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerViewerVideo, @NonNull TXCloudVideoView viewViewerVideo) {
    this.rootView = rootView;
    this.flContainerViewerVideo = flContainerViewerVideo;
    this.viewViewerVideo = viewViewerVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomViewerVideoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the view unattached and without parent layout params; the caller adds getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomViewerVideoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root is what gets bound and returned. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_room_viewer_video_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomViewerVideoDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // fl_container_viewer_video is checked first, so if both ids are missing the message names
      // it.
      id = R.id.fl_container_viewer_video;
      FrameLayout flContainerViewerVideo = ViewBindings.findChildViewById(rootView, id);
      if (flContainerViewerVideo == null) {
        break missingId;
      }

      id = R.id.view_viewer_video;
      TXCloudVideoView viewViewerVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewViewerVideo == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new ViewRoomViewerVideoDisplayBinding((FrameLayout) rootView, flContainerViewerVideo,
          viewViewerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
