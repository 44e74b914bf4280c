/*
 * Binds the music_smv_view_music_scroll_track layout, a LinearLayout root, to two typed fields: a
 * FrameLayout and a TextView. inflate builds the tree and calls bind, which finds both children by
 * ID and only then constructs the binding; if either is absent, bind throws a NullPointerException
 * naming the missing ID instead.
 */
package com.raltedex.live.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_music.R;

public final class MusicSmvViewMusicScrollTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTrackView;

  @NonNull
  public final TextView tvStartTime;

  private MusicSmvViewMusicScrollTrackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTrackView, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.flTrackView = flTrackView;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSmvViewMusicScrollTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSmvViewMusicScrollTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.music_smv_view_music_scroll_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSmvViewMusicScrollTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names whichever view was absent;
      // fl_track_view is checked before tv_start_time.
      id = R.id.fl_track_view;
      FrameLayout flTrackView = ViewBindings.findChildViewById(rootView, id);
      if (flTrackView == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException here.
      return new MusicSmvViewMusicScrollTrackBinding((LinearLayout) rootView, flTrackView,
          tvStartTime);
    }
    // The numeric ID is resolved to its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
