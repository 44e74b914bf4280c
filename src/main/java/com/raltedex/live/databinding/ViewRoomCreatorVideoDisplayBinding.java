/*
 * Binds the inflated video layout to its FrameLayout container and its TXCloudVideoView child.
 * bind looks both up by id after either inflate overload. A missing child stops bind with an
 * exception naming its id; otherwise the binding just holds the two final references and the
 * FrameLayout root.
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

public final class ViewRoomCreatorVideoDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerCreatorVideo;

  /**
   * Typed as TXCloudVideoView. A view with id view_creator_video of another type makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final TXCloudVideoView viewCreatorVideo;

  private ViewRoomCreatorVideoDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerCreatorVideo, @NonNull TXCloudVideoView viewCreatorVideo) {
    this.rootView = rootView;
    this.flContainerCreatorVideo = flContainerCreatorVideo;
    this.viewCreatorVideo = viewCreatorVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreatorVideoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreatorVideoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.view_room_creator_video_display, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null. If bind then fails, the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreatorVideoDisplayBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // With both children absent, only fl_container_creator_video is reported, since it is
      // checked first.
      id = R.id.fl_container_creator_video;
      FrameLayout flContainerCreatorVideo = ViewBindings.findChildViewById(rootView, id);
      if (flContainerCreatorVideo == null) {
        break missingId;
      }

      id = R.id.view_creator_video;
      TXCloudVideoView viewCreatorVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewCreatorVideo == null) {
        break missingId;
      }

      return new ViewRoomCreatorVideoDisplayBinding((FrameLayout) rootView,
          flContainerCreatorVideo, viewCreatorVideo);
    }
    // Resolves the id of the failed lookup to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
