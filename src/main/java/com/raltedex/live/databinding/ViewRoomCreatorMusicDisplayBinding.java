/*
 * Binds the inflated music display layout to typed references for its nine children: an ImageView,
 * a FrameLayout, an LrcView and six TextViews. Both inflate overloads end in bind, which resolves
 * the children by id one after another. bind then either builds the binding or throws with the
 * first missing id. The binding keeps only these final references and does nothing with them
 * itself.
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
import com.raltedex.module_live.room.module_creator_music.view.lrc.LrcView;

public final class ViewRoomCreatorMusicDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayControl;

  @NonNull
  public final TextView tvChangeMusic;

  @NonNull
  public final TextView tvCloseMusic;

  @NonNull
  public final TextView tvMusicEffect;

  @NonNull
  public final TextView tvMusicInfo;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * The lookup is generic, so if view_lrc names a view that is not an LrcView, the assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LrcView viewLrc;

  @NonNull
  public final FrameLayout viewPlayControl;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private ViewRoomCreatorMusicDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayControl, @NonNull TextView tvChangeMusic,
      @NonNull TextView tvCloseMusic, @NonNull TextView tvMusicEffect, @NonNull TextView tvMusicInfo,
      @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal, @NonNull LrcView viewLrc,
      @NonNull FrameLayout viewPlayControl) {
    this.rootView = rootView;
    this.ivPlayControl = ivPlayControl;
    this.tvChangeMusic = tvChangeMusic;
    this.tvCloseMusic = tvCloseMusic;
    this.tvMusicEffect = tvMusicEffect;
    this.tvMusicInfo = tvMusicInfo;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.viewLrc = viewLrc;
    this.viewPlayControl = viewPlayControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreatorMusicDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreatorMusicDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The add is done by hand so that bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.view_room_creator_music_display, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreatorMusicDisplayBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // First check: a null result here skips all the other lookups and goes straight to the error
      // with this id.
      id = R.id.iv_play_control;
      ImageView ivPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayControl == null) {
        break missingId;
      }

      id = R.id.tv_change_music;
      TextView tvChangeMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMusic == null) {
        break missingId;
      }

      id = R.id.tv_close_music;
      TextView tvCloseMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_effect;
      TextView tvMusicEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicEffect == null) {
        break missingId;
      }

      id = R.id.tv_music_info;
      TextView tvMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.view_lrc;
      LrcView viewLrc = ViewBindings.findChildViewById(rootView, id);
      if (viewLrc == null) {
        break missingId;
      }

      id = R.id.view_play_control;
      FrameLayout viewPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayControl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ViewRoomCreatorMusicDisplayBinding((LinearLayout) rootView, ivPlayControl,
          tvChangeMusic, tvCloseMusic, tvMusicEffect, tvMusicInfo, tvTimeCurrent, tvTimeTotal,
          viewLrc, viewPlayControl);
    }
    // getResourceName gives the package:type/name form of the id left by the failed lookup. For
    // example, if only the time-total view were absent, the message would end in id/tv_time_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
