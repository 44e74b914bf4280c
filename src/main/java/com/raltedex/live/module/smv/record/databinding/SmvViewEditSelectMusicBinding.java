/*
 * Holds typed references to twelve child views of the smv_view_edit_select_music layout. These are
 * two FSeekLayout views, two FProgressBar views, several FrameLayout and ImageView children, a
 * close bar, a TextView and the LinearLayouts ll_has_music and ll_no_music. inflate builds the
 * layout and passes its root to bind, which resolves the children one by one in declaration order.
 * The first id not found stops the search and is reported by name in a NullPointerException, so a
 * holder exists only when all twelve views were present.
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
import com.raltedex.live.module.smv.record.appview.SMVBottomCloseBar;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;

/**
 * ll_has_music and ll_no_music are both required, so the layout must contain the two at once;
 * nothing here chooses which one shows.
 */
public final class SmvViewEditSelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMusicVideoViewTarget;

  @NonNull
  public final ImageView ivSeekMusicThumb;

  @NonNull
  public final LinearLayout llHasMusic;

  @NonNull
  public final LinearLayout llNoMusic;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final SMVBottomCloseBar viewCloseBarMusic;

  @NonNull
  public final FProgressBar viewPgbMusic;

  @NonNull
  public final FProgressBar viewPgbVideo;

  @NonNull
  public final FSeekLayout viewSeekMusic;

  @NonNull
  public final FrameLayout viewSeekThumbMusic;

  @NonNull
  public final ImageView viewSeekThumbVideo;

  @NonNull
  public final FSeekLayout viewSeekVideo;

  private SmvViewEditSelectMusicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMusicVideoViewTarget, @NonNull ImageView ivSeekMusicThumb,
      @NonNull LinearLayout llHasMusic, @NonNull LinearLayout llNoMusic,
      @NonNull TextView tvMusicName, @NonNull SMVBottomCloseBar viewCloseBarMusic,
      @NonNull FProgressBar viewPgbMusic, @NonNull FProgressBar viewPgbVideo,
      @NonNull FSeekLayout viewSeekMusic, @NonNull FrameLayout viewSeekThumbMusic,
      @NonNull ImageView viewSeekThumbVideo, @NonNull FSeekLayout viewSeekVideo) {
    this.rootView = rootView;
    this.flMusicVideoViewTarget = flMusicVideoViewTarget;
    this.ivSeekMusicThumb = ivSeekMusicThumb;
    this.llHasMusic = llHasMusic;
    this.llNoMusic = llNoMusic;
    this.tvMusicName = tvMusicName;
    this.viewCloseBarMusic = viewCloseBarMusic;
    this.viewPgbMusic = viewPgbMusic;
    this.viewPgbVideo = viewPgbVideo;
    this.viewSeekMusic = viewSeekMusic;
    this.viewSeekThumbMusic = viewSeekThumbMusic;
    this.viewSeekThumbVideo = viewSeekThumbVideo;
    this.viewSeekVideo = viewSeekVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewEditSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params from,
    // and nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewEditSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; with true it would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.smv_view_edit_select_music, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewEditSelectMusicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this is the id that failed. For
    // example, with the first three children present and ll_no_music absent, the break follows the
    // fourth lookup and the message names ll_no_music.
    int id;
    missingId: {
      id = R.id.fl_music_video_view_target;
      // The variable's type fixes the type findChildViewById returns, so a view with this id but
      // another class fails with ClassCastException at this assignment rather than with the
      // missing-id error.
      FrameLayout flMusicVideoViewTarget = ViewBindings.findChildViewById(rootView, id);
      if (flMusicVideoViewTarget == null) {
        break missingId;
      }

      id = R.id.iv_seek_music_thumb;
      ImageView ivSeekMusicThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMusicThumb == null) {
        break missingId;
      }

      id = R.id.ll_has_music;
      LinearLayout llHasMusic = ViewBindings.findChildViewById(rootView, id);
      if (llHasMusic == null) {
        break missingId;
      }

      id = R.id.ll_no_music;
      LinearLayout llNoMusic = ViewBindings.findChildViewById(rootView, id);
      if (llNoMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.view_close_bar_music;
      SMVBottomCloseBar viewCloseBarMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseBarMusic == null) {
        break missingId;
      }

      id = R.id.view_pgb_music;
      FProgressBar viewPgbMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewPgbMusic == null) {
        break missingId;
      }

      id = R.id.view_pgb_video;
      FProgressBar viewPgbVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPgbVideo == null) {
        break missingId;
      }

      id = R.id.view_seek_music;
      FSeekLayout viewSeekMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekMusic == null) {
        break missingId;
      }

      id = R.id.view_seek_thumb_music;
      FrameLayout viewSeekThumbMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekThumbMusic == null) {
        break missingId;
      }

      id = R.id.view_seek_thumb_video;
      ImageView viewSeekThumbVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekThumbVideo == null) {
        break missingId;
      }

      id = R.id.view_seek_video;
      FSeekLayout viewSeekVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekVideo == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a LinearLayout, and it runs only after
      // every child was found.
      return new SmvViewEditSelectMusicBinding((LinearLayout) rootView, flMusicVideoViewTarget,
          ivSeekMusicThumb, llHasMusic, llNoMusic, tvMusicName, viewCloseBarMusic, viewPgbMusic,
          viewPgbVideo, viewSeekMusic, viewSeekThumbMusic, viewSeekThumbVideo, viewSeekVideo);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
