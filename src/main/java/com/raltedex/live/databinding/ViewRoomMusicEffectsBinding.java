/*
 * Wraps the view_room_music_effects layout, whose LinearLayout root holds eight required views:
 * two FSeekLayouts, two ImageViews, two TextViews and two FrameLayouts. Inflate creates the layout
 * and passes its root to bind. bind looks each view up by id in a fixed order and stops with a
 * NullPointerException at the first missing one. The binding holds references only and adds no
 * listeners or behaviour, so any link between a seek layout and the other views is left to the
 * code using it.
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
import com.sd.lib.progress.seek.FSeekLayout;

public final class ViewRoomMusicEffectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeekThumbMic;

  @NonNull
  public final ImageView ivSeekThumbMusic;

  @NonNull
  public final TextView tvProgressMic;

  @NonNull
  public final TextView tvProgressMusic;

  /**
   * viewClose and viewReset are both FrameLayouts, and the binding attaches no click handling to
   * them, so callers must set listeners themselves.
   */
  @NonNull
  public final FrameLayout viewClose;

  @NonNull
  public final FrameLayout viewReset;

  @NonNull
  public final FSeekLayout viewSeekMic;

  @NonNull
  public final FSeekLayout viewSeekMusic;

  /**
   * Adjacent parameters share types, so the argument order in bind must match this list exactly;
   * swapping two of the same type would compile but bind the wrong views.
   */
  private ViewRoomMusicEffectsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSeekThumbMic, @NonNull ImageView ivSeekThumbMusic,
      @NonNull TextView tvProgressMic, @NonNull TextView tvProgressMusic,
      @NonNull FrameLayout viewClose, @NonNull FrameLayout viewReset,
      @NonNull FSeekLayout viewSeekMic, @NonNull FSeekLayout viewSeekMusic) {
    this.rootView = rootView;
    this.ivSeekThumbMic = ivSeekThumbMic;
    this.ivSeekThumbMusic = ivSeekThumbMusic;
    this.tvProgressMic = tvProgressMic;
    this.tvProgressMusic = tvProgressMusic;
    this.viewClose = viewClose;
    this.viewReset = viewReset;
    this.viewSeekMic = viewSeekMic;
    this.viewSeekMusic = viewSeekMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomMusicEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomMusicEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root bind expects; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_room_music_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomMusicEffectsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_seek_thumb_mic;
      ImageView ivSeekThumbMic = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekThumbMic == null) {
        break missingId;
      }

      id = R.id.iv_seek_thumb_music;
      ImageView ivSeekThumbMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekThumbMusic == null) {
        break missingId;
      }

      id = R.id.tv_progress_mic;
      TextView tvProgressMic = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMic == null) {
        break missingId;
      }

      id = R.id.tv_progress_music;
      TextView tvProgressMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMusic == null) {
        break missingId;
      }

      id = R.id.view_close;
      FrameLayout viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_reset;
      FrameLayout viewReset = ViewBindings.findChildViewById(rootView, id);
      if (viewReset == null) {
        break missingId;
      }

      // The two FSeekLayouts are checked last, so a layout missing a seek view and also a progress
      // text reports the progress text's id first.
      id = R.id.view_seek_mic;
      FSeekLayout viewSeekMic = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekMic == null) {
        break missingId;
      }

      id = R.id.view_seek_music;
      FSeekLayout viewSeekMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekMusic == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the given view is not a LinearLayout.
      return new ViewRoomMusicEffectsBinding((LinearLayout) rootView, ivSeekThumbMic,
          ivSeekThumbMusic, tvProgressMic, tvProgressMusic, viewClose, viewReset, viewSeekMic,
          viewSeekMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
