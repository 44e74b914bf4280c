/*
 * Binds the view_room_play_progress layout, a LinearLayout holding play and seek-thumb images, an
 * FProgressBar, an FSeekLayout, a FrameLayout and a duration TextView. Either inflate overload
 * inflates the layout and calls bind. bind finds the six children in a fixed order and constructs
 * the binding only when all of them exist. A missing child stops the lookups and throws a
 * NullPointerException with that child's resource name.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;

public final class ViewRoomPlayProgressBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout type directly, so callers need no cast to reach
   * layout-specific methods.
   */
  private final LinearLayout rootView;

  public final ImageView ivPlayVideo;

  public final ImageView libProgressSeekThumb;

  /**
   * FProgressBar and FSeekLayout come from the com.sd.lib.progress library; this binding only
   * stores the references it finds and sets no progress value.
   */
  public final FProgressBar pgbProgress;

  /**
   * Typed as FrameLayout; bind assigns the lookup result to a FrameLayout local, so a different
   * view type under that id throws ClassCastException there.
   */
  public final FrameLayout rlPlayVideo;

  /**
   * seekProgress and libProgressSeekThumb are looked up independently by id from the root; bind
   * does not check that one is nested inside the other.
   */
  public final FSeekLayout seekProgress;

  public final TextView tvDuration;

  private ViewRoomPlayProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView libProgressSeekThumb, @NonNull FProgressBar pgbProgress,
      @NonNull FrameLayout rlPlayVideo, @NonNull FSeekLayout seekProgress,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.libProgressSeekThumb = libProgressSeekThumb;
    this.pgbProgress = pgbProgress;
    this.rlPlayVideo = rlPlayVideo;
    this.seekProgress = seekProgress;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPlayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPlayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs;
    // attachment is done by hand below only when requested.
    View root = inflater.inflate(R.layout.view_room_play_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPlayProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order and stop at the first null, so if both pgb_progress and
    // tv_duration are missing, only pgb_progress is reported.
    missingId: {
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.lib_progress_seek_thumb;
      ImageView libProgressSeekThumb = ViewBindings.findChildViewById(rootView, id);
      if (libProgressSeekThumb == null) {
        break missingId;
      }

      id = R.id.pgb_progress;
      FProgressBar pgbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbProgress == null) {
        break missingId;
      }

      id = R.id.rl_play_video;
      FrameLayout rlPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayVideo == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      FSeekLayout seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ViewRoomPlayProgressBinding((LinearLayout) rootView, ivPlayVideo,
          libProgressSeekThumb, pgbProgress, rlPlayVideo, seekProgress, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
