/*
 * Wraps the inflated smv_view_edit_select_cover layout, whose root must be a LinearLayout, and
 * exposes seven child views as final fields. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and builds the holder only when all of them are
 * found. A missing child ends the lookup at once and raises a NullPointerException naming that id,
 * so callers get either a fully filled holder or an exception, never a partial one.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.SMVBottomCloseBar;
import com.raltedex.live.module.smv.record.appview.VideoThumbnailView;
import com.sd.lib.progress.seek.FSeekLayout;

/**
 * Instances come only from bind, through the private constructor, and the final fields keep
 * pointing at the views found at bind time.
 */
public final class SmvViewEditSelectCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCoverVideoViewTarget;

  @NonNull
  public final ImageView ivSeekImage;

  @NonNull
  public final FrameLayout libProgressSeekThumb;

  @NonNull
  public final SMVBottomCloseBar viewCloseBarCover;

  @NonNull
  public final FrameLayout viewSeekImage;

  @NonNull
  public final FSeekLayout viewSeekLayout;

  @NonNull
  public final VideoThumbnailView viewVideoThumbnail;

  private SmvViewEditSelectCoverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCoverVideoViewTarget, @NonNull ImageView ivSeekImage,
      @NonNull FrameLayout libProgressSeekThumb, @NonNull SMVBottomCloseBar viewCloseBarCover,
      @NonNull FrameLayout viewSeekImage, @NonNull FSeekLayout viewSeekLayout,
      @NonNull VideoThumbnailView viewVideoThumbnail) {
    this.rootView = rootView;
    this.flCoverVideoViewTarget = flCoverVideoViewTarget;
    this.ivSeekImage = ivSeekImage;
    this.libProgressSeekThumb = libProgressSeekThumb;
    this.viewCloseBarCover = viewCloseBarCover;
    this.viewSeekImage = viewSeekImage;
    this.viewSeekLayout = viewSeekLayout;
    this.viewVideoThumbnail = viewVideoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewEditSelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewEditSelectCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflater returns the
    // layout's own root rather than the parent; a given parent only lends its layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.smv_view_edit_select_cover, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent here throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewEditSelectCoverBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read after the block, so on a break it holds the first
    // child that was not found. For example, if fl_cover_video_view_target is found but
    // iv_seek_image is not, id is R.id.iv_seek_image and the five later ids are never looked up.
    int id;
    missingId: {
      id = R.id.fl_cover_video_view_target;
      FrameLayout flCoverVideoViewTarget = ViewBindings.findChildViewById(rootView, id);
      if (flCoverVideoViewTarget == null) {
        break missingId;
      }

      id = R.id.iv_seek_image;
      ImageView ivSeekImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekImage == null) {
        break missingId;
      }

      id = R.id.lib_progress_seek_thumb;
      FrameLayout libProgressSeekThumb = ViewBindings.findChildViewById(rootView, id);
      if (libProgressSeekThumb == null) {
        break missingId;
      }

      id = R.id.view_close_bar_cover;
      SMVBottomCloseBar viewCloseBarCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseBarCover == null) {
        break missingId;
      }

      id = R.id.view_seek_image;
      FrameLayout viewSeekImage = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekImage == null) {
        break missingId;
      }

      id = R.id.view_seek_layout;
      FSeekLayout viewSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekLayout == null) {
        break missingId;
      }

      id = R.id.view_video_thumbnail;
      VideoThumbnailView viewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoThumbnail == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast expects the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new SmvViewEditSelectCoverBinding((LinearLayout) rootView, flCoverVideoViewTarget,
          ivSeekImage, libProgressSeekThumb, viewCloseBarCover, viewSeekImage, viewSeekLayout,
          viewVideoThumbnail);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
