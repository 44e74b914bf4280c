/*
 * Binds the music_smv_view_inflater_scrolltrack layout, whose root is itself a ScrollTrackView, so
 * rootView and viewScrollTrack refer to the same object. bind looks up no children and only checks
 * and casts the view it is given.
 */
package com.raltedex.live.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.view.ScrollTrackView;

public final class MusicSmvViewInflaterScrolltrackBinding implements ViewBinding {
  @NonNull
  private final ScrollTrackView rootView;

  @NonNull
  public final ScrollTrackView viewScrollTrack;

  private MusicSmvViewInflaterScrolltrackBinding(@NonNull ScrollTrackView rootView,
      @NonNull ScrollTrackView viewScrollTrack) {
    this.rootView = rootView;
    this.viewScrollTrack = viewScrollTrack;
  }

  @Override
  @NonNull
  public ScrollTrackView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSmvViewInflaterScrolltrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSmvViewInflaterScrolltrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the ScrollTrackView root rather than the parent.
    View root = inflater.inflate(R.layout.music_smv_view_inflater_scrolltrack, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSmvViewInflaterScrolltrackBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException here.
    ScrollTrackView viewScrollTrack = (ScrollTrackView) rootView;

    return new MusicSmvViewInflaterScrolltrackBinding((ScrollTrackView) rootView, viewScrollTrack);
  }
}
