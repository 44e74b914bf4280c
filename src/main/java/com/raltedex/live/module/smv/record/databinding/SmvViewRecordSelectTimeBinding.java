/*
 * Binds the smv_view_record_select_time layout to nine typed fields: a progress bar, four text
 * views, a thumb image with its label frame, and two FSeekLayout views. Callers inflate through
 * either overload, which ends in bind, or pass an existing view to bind. bind looks the children
 * up one at a time in a fixed order, stops at the first one that is absent and reports only that
 * one. The binding is therefore built only when every child is present and the root has been cast
 * to LinearLayout.
 */
package com.raltedex.live.module.smv.record.databinding;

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

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;

public final class SmvViewRecordSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FProgressBar pbProgress;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvMinDuration;

  @NonNull
  public final TextView tvStartRecord;

  @NonNull
  public final ImageView viewSeekThumbTime;

  @NonNull
  public final FrameLayout viewSeekThumbTimeLabel;

  @NonNull
  public final FSeekLayout viewSeekTime;

  @NonNull
  public final FSeekLayout viewSeekTimeLabel;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private SmvViewRecordSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FProgressBar pbProgress, @NonNull TextView tvCurrentDuration,
      @NonNull TextView tvMaxDuration, @NonNull TextView tvMinDuration,
      @NonNull TextView tvStartRecord, @NonNull ImageView viewSeekThumbTime,
      @NonNull FrameLayout viewSeekThumbTimeLabel, @NonNull FSeekLayout viewSeekTime,
      @NonNull FSeekLayout viewSeekTimeLabel) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvMaxDuration = tvMaxDuration;
    this.tvMinDuration = tvMinDuration;
    this.tvStartRecord = tvStartRecord;
    this.viewSeekThumbTime = viewSeekThumbTime;
    this.viewSeekThumbTimeLabel = viewSeekThumbTimeLabel;
    this.viewSeekTime = viewSeekTime;
    this.viewSeekTimeLabel = viewSeekTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewRecordSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the caller to place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the value handed to bind the layout root. With
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.smv_view_record_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordSelectTimeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and
    // identifies which lookup failed.
    int id;
    missingId: {
      // Lookups run in this order. For example, if tv_max_duration is missing, pb_progress and
      // tv_current_duration are found, id becomes R.id.tv_max_duration and the break fires, so the
      // later five are never searched.
      id = R.id.pb_progress;
      FProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_duration;
      TextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = R.id.tv_min_duration;
      TextView tvMinDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_record;
      TextView tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      id = R.id.view_seek_thumb_time;
      ImageView viewSeekThumbTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekThumbTime == null) {
        break missingId;
      }

      id = R.id.view_seek_thumb_time_label;
      FrameLayout viewSeekThumbTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekThumbTimeLabel == null) {
        break missingId;
      }

      id = R.id.view_seek_time;
      FSeekLayout viewSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekTime == null) {
        break missingId;
      }

      id = R.id.view_seek_time_label;
      FSeekLayout viewSeekTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekTimeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new SmvViewRecordSelectTimeBinding((LinearLayout) rootView, pbProgress,
          tvCurrentDuration, tvMaxDuration, tvMinDuration, tvStartRecord, viewSeekThumbTime,
          viewSeekThumbTimeLabel, viewSeekTime, viewSeekTimeLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
