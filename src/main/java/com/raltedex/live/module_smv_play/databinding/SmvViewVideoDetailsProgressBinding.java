/*
 * Gives typed access to the smv_view_video_details_progress layout, which is a ConstraintLayout
 * root with five required children. Both inflate overloads inflate the layout and hand the root to
 * bind. bind searches for each child by id and builds the object only when all five are present.
 * It throws with the name of the first absent id, so fields are never null on a constructed
 * instance.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.cloading.view.FLinearColorLoadingView;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;

public final class SmvViewVideoDetailsProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView libProgressSeekThumb;

  @NonNull
  public final FProgressBar pgbProgress;

  @NonNull
  public final FSeekLayout seekLayout;

  @NonNull
  public final FLinearColorLoadingView viewColorLoading;

  /**
   * Declared as plain View, so any widget class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only caller and each argument has passed its null check.
   */
  private SmvViewVideoDetailsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView libProgressSeekThumb, @NonNull FProgressBar pgbProgress,
      @NonNull FSeekLayout seekLayout, @NonNull FLinearColorLoadingView viewColorLoading,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.libProgressSeekThumb = libProgressSeekThumb;
    this.pgbProgress = pgbProgress;
    this.seekLayout = seekLayout;
    this.viewColorLoading = viewColorLoading;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is unattached and the root's layout_* attributes are
   * not applied.
   */
  @NonNull
  public static SmvViewVideoDetailsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoDetailsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated ConstraintLayout, rather than the parent, is returned for bind;
    // the parent only supplies layout params. The manual addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_details_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoDetailsProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.lib_progress_seek_thumb;
      // findChildViewById infers its return type from this assignment. If the XML view with this
      // id is of another class, a ClassCastException surfaces here, so field types must follow the
      // layout's widget classes.
      ImageView libProgressSeekThumb = ViewBindings.findChildViewById(rootView, id);
      if (libProgressSeekThumb == null) {
        break missingId;
      }

      id = R.id.pgb_progress;
      FProgressBar pgbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbProgress == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      FSeekLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.view_color_loading;
      FLinearColorLoadingView viewColorLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewColorLoading == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw, after all five lookups have
      // succeeded.
      return new SmvViewVideoDetailsProgressBinding((ConstraintLayout) rootView,
          libProgressSeekThumb, pgbProgress, seekLayout, viewColorLoading, viewLine);
    }
    // For example, if seek_layout is absent, the thumb and progress bar lookups pass and the
    // message names seek_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
