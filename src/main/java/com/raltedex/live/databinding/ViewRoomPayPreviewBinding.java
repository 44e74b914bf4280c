/*
 * Binds the view_room_pay_preview layout, a FrameLayout root holding three TextViews and a
 * TXCloudVideoView. inflate inflates the layout and passes the root to bind. bind looks up the
 * four children in declaration order and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewRoomPayPreviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvPreviewTime;

  public final TextView tvPreviewTimeTag;

  public final TextView tvTips;

  /**
   * Video surface from the com.tencent.rtmp package; this class only locates it and does not start
   * or stop playback.
   */
  public final TXCloudVideoView viewPayPreviewVideo;

  private ViewRoomPayPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPreviewTime, @NonNull TextView tvPreviewTimeTag,
      @NonNull TextView tvTips, @NonNull TXCloudVideoView viewPayPreviewVideo) {
    this.rootView = rootView;
    this.tvPreviewTime = tvPreviewTime;
    this.tvPreviewTimeTag = tvPreviewTimeTag;
    this.tvTips = tvTips;
    this.viewPayPreviewVideo = viewPayPreviewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPayPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment, if requested, happens in the next step, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_room_pay_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPayPreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If, say, tv_tips is absent, the first two lookups succeed, id becomes the tv_tips id, and
    // the break carries that id to the error message below.
    missingId: {
      id = R.id.tv_preview_time;
      TextView tvPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTime == null) {
        break missingId;
      }

      id = R.id.tv_preview_time_tag;
      TextView tvPreviewTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_pay_preview_video;
      TXCloudVideoView viewPayPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPayPreviewVideo == null) {
        break missingId;
      }

      // The cast assumes rootView came from this layout; a root of another type throws
      // ClassCastException.
      return new ViewRoomPayPreviewBinding((FrameLayout) rootView, tvPreviewTime, tvPreviewTimeTag,
          tvTips, viewPayPreviewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
