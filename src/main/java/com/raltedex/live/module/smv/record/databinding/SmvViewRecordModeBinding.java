/*
 * Binds the smv_view_record_mode layout: a LinearLayout root containing an FScrollCenterLayout
 * track, three RecordModeItemView entries (view_mode_album, view_mode_gif and view_mode_record)
 * and an indicator view. bind finds the five children in the order indicator, album, gif, record,
 * track and returns a holder only when all are present. The first absent id ends the search and is
 * named in a NullPointerException. Callers reach the root through getRoot and the children through
 * the final public fields.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.mode.RecordModeItemView;
import com.sd.lib.sclayout.FScrollCenterLayout;

public final class SmvViewRecordModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with id view_indicator satisfies bind.
   */
  @NonNull
  public final View viewIndicator;

  @NonNull
  public final RecordModeItemView viewModeAlbum;

  @NonNull
  public final RecordModeItemView viewModeGif;

  @NonNull
  public final RecordModeItemView viewModeRecord;

  @NonNull
  public final FScrollCenterLayout viewTrack;

  /**
   * The three RecordModeItemView parameters share one type, so swapping them would still compile;
   * the argument order in bind is what keeps each field on its own view.
   */
  private SmvViewRecordModeBinding(@NonNull LinearLayout rootView, @NonNull View viewIndicator,
      @NonNull RecordModeItemView viewModeAlbum, @NonNull RecordModeItemView viewModeGif,
      @NonNull RecordModeItemView viewModeRecord, @NonNull FScrollCenterLayout viewTrack) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
    this.viewModeAlbum = viewModeAlbum;
    this.viewModeGif = viewModeGif;
    this.viewModeRecord = viewModeRecord;
    this.viewTrack = viewTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewRecordModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; bind always receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.smv_view_record_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordModeBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps straight to the error path below with id still set to the failing lookup,
    // for example R.id.view_mode_gif when album is found but gif is not.
    missingId: {
      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_mode_album;
      RecordModeItemView viewModeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewModeAlbum == null) {
        break missingId;
      }

      id = R.id.view_mode_gif;
      RecordModeItemView viewModeGif = ViewBindings.findChildViewById(rootView, id);
      if (viewModeGif == null) {
        break missingId;
      }

      id = R.id.view_mode_record;
      RecordModeItemView viewModeRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewModeRecord == null) {
        break missingId;
      }

      id = R.id.view_track;
      FScrollCenterLayout viewTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewTrack == null) {
        break missingId;
      }

      // Runs only after all five lookups; casting rootView requires the layout root to be a
      // LinearLayout.
      return new SmvViewRecordModeBinding((LinearLayout) rootView, viewIndicator, viewModeAlbum,
          viewModeGif, viewModeRecord, viewTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
