/*
 * Binds the video-play layout to typed fields: a FrameLayout root with an FTitle, a nested
 * FrameLayout, and an SMVVideoScrollView from the app's own play module. inflate creates the tree
 * detached, adds it to the parent only when asked, and passes it to bind. bind resolves the three
 * children in order and throws on the first one missing. A binding cannot change once built and
 * stays tied to the tree it was bound to.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module_smv_play.appview.SMVVideoScrollView;
import com.sd.lib.title.FTitle;

public final class SmvActVideoPlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flMySmallVideo;

  public final FTitle title;

  public final SMVVideoScrollView viewVideoScroll;

  private SmvActVideoPlayBinding(FrameLayout rootView, FrameLayout flMySmallVideo, FTitle title,
      SMVVideoScrollView viewVideoScroll) {
    this.rootView = rootView;
    this.flMySmallVideo = flMySmallVideo;
    this.title = title;
    this.viewVideoScroll = viewVideoScroll;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SmvActVideoPlayBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  public static SmvActVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_act_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmvActVideoPlayBinding bind(View rootView) {
    // Holds the last id tried; the error path below reads it to name the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_my_small_video;
      FrameLayout flMySmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (flMySmallVideo == null) {
        break missingId;
      }

      id = R.id.title;
      FTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_video_scroll;
      SMVVideoScrollView viewVideoScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoScroll == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout.
      return new SmvActVideoPlayBinding((FrameLayout) rootView, flMySmallVideo, title,
          viewVideoScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
