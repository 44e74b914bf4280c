/*
 * Binds the music volume layout, a FrameLayout root holding one FProgressBar. inflate creates the
 * tree and defers to bind, which finds the bar by id and either returns a binding or throws, so
 * viewPgbVolume is non-null in every instance.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.progress.pgb.FProgressBar;

public final class SmvViewMusicVolumeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child looked up, and it is found by R.id.view_pgb_volume below the root.
   */
  @NonNull
  public final FProgressBar viewPgbVolume;

  private SmvViewMusicVolumeBinding(@NonNull FrameLayout rootView,
      @NonNull FProgressBar viewPgbVolume) {
    this.rootView = rootView;
    this.viewPgbVolume = viewPgbVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewMusicVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewMusicVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_music_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewMusicVolumeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break can only mean view_pgb_volume was not found, so that is the
    // name put in the message.
    missingId: {
      id = R.id.view_pgb_volume;
      FProgressBar viewPgbVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewPgbVolume == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other type throws ClassCastException here.
      return new SmvViewMusicVolumeBinding((FrameLayout) rootView, viewPgbVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
