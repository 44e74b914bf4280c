/*
 * Binds the pk_view_play_video layout into a holder with final fields. The layout is a FrameLayout
 * root holding an FDialogProgressView and a TXCloudVideoView. The inflate overloads inflate the
 * layout detached, attach it when asked, and pass the root to bind. bind looks up view_progress
 * and then view_video, and throws a NullPointerException naming the first one that is absent.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.dialogview.impl.FDialogProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class PkViewPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FDialogProgressView viewProgress;

  /**
   * Typed as TXCloudVideoView. If the view with id view_video has another class, bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final TXCloudVideoView viewVideo;

  private PkViewPlayVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FDialogProgressView viewProgress, @NonNull TXCloudVideoView viewVideo) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkViewPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkViewPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout root itself. parent only lends layout params.
    View root = inflater.inflate(R.layout.pk_view_play_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkViewPlayVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.view_progress;
      FDialogProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_video;
      TXCloudVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PkViewPlayVideoBinding((FrameLayout) rootView, viewProgress, viewVideo);
    }
    // If view_progress is missing, the break happens before view_video is looked up, so only
    // view_progress is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
