/*
 * Binds the smv_view_upload_progress layout, a RelativeLayout root with a CardView, a FrameLayout,
 * a cover ImageView, an FCircularProgressBar and a progress TextView, to typed fields. bind finds
 * the five children by id, and the private constructor stores them only when all are present, so
 * callers can use every field without null checks.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.circularpgb.FCircularProgressBar;

public final class SmvViewUploadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FCircularProgressBar pgbProgress;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind calls this constructor, so every argument has already passed its null check there.
   */
  private SmvViewUploadProgressBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvVideo,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivCover,
      @NonNull FCircularProgressBar pgbProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.flVideo = flVideo;
    this.ivCover = ivCover;
    this.pgbProgress = pgbProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewUploadProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches only inside a ViewGroup; given a plain View it finds nothing,
      // so bind then fails on cv_video, the first id checked.
      id = R.id.cv_video;
      // Each direct child of the root is searched with findViewById, so cv_video and fl_video are
      // found at any depth beneath the root, not only among its direct children.
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.pgb_progress;
      FCircularProgressBar pgbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new SmvViewUploadProgressBinding((RelativeLayout) rootView, cvVideo, flVideo, ivCover,
          pgbProgress, tvProgress);
    }
    // The labelled block is left only by a break, so reaching this line means id holds the first
    // missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
