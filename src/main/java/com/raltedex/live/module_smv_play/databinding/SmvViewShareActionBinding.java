/*
 * Binds the share action strip: a HorizontalScrollView root holding six SMVShareActionItemView
 * entries for copy link, delete, dislike, download, follow and report. Every path to an instance
 * goes through bind, reached directly or from either inflate overload. bind only returns once all
 * six ids resolve. The private constructor stores each found view in a final field, so callers
 * read the entries straight from the public fields.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.share.SMVShareActionItemView;

public final class SmvViewShareActionBinding implements ViewBinding {
  /**
   * This root is returned by getRoot, typed as HorizontalScrollView rather than plain View.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final SMVShareActionItemView viewCopyLink;

  @NonNull
  public final SMVShareActionItemView viewDeleteVideo;

  @NonNull
  public final SMVShareActionItemView viewDislike;

  @NonNull
  public final SMVShareActionItemView viewDownloadVideo;

  @NonNull
  public final SMVShareActionItemView viewFollowVideo;

  @NonNull
  public final SMVShareActionItemView viewReportVideo;

  private SmvViewShareActionBinding(@NonNull HorizontalScrollView rootView,
      @NonNull SMVShareActionItemView viewCopyLink,
      @NonNull SMVShareActionItemView viewDeleteVideo, @NonNull SMVShareActionItemView viewDislike,
      @NonNull SMVShareActionItemView viewDownloadVideo,
      @NonNull SMVShareActionItemView viewFollowVideo,
      @NonNull SMVShareActionItemView viewReportVideo) {
    this.rootView = rootView;
    this.viewCopyLink = viewCopyLink;
    this.viewDeleteVideo = viewDeleteVideo;
    this.viewDislike = viewDislike;
    this.viewDownloadVideo = viewDownloadVideo;
    this.viewFollowVideo = viewFollowVideo;
    this.viewReportVideo = viewReportVideo;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewShareActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The third argument stays false, so
    // addView below is the sole place attaching happens, and that call needs parent non-null.
    View root = inflater.inflate(R.layout.smv_view_share_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewShareActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six lookups run in the order copy link, delete, dislike, download, follow, report, and
    // id tracks the current one. A layout lacking both follow and report therefore reports
    // view_follow_video.
    missingId: {
      id = R.id.view_copy_link;
      SMVShareActionItemView viewCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyLink == null) {
        break missingId;
      }

      id = R.id.view_delete_video;
      SMVShareActionItemView viewDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteVideo == null) {
        break missingId;
      }

      id = R.id.view_dislike;
      SMVShareActionItemView viewDislike = ViewBindings.findChildViewById(rootView, id);
      if (viewDislike == null) {
        break missingId;
      }

      id = R.id.view_download_video;
      SMVShareActionItemView viewDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadVideo == null) {
        break missingId;
      }

      id = R.id.view_follow_video;
      SMVShareActionItemView viewFollowVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowVideo == null) {
        break missingId;
      }

      id = R.id.view_report_video;
      SMVShareActionItemView viewReportVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewReportVideo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a HorizontalScrollView or
      // the cast throws ClassCastException.
      return new SmvViewShareActionBinding((HorizontalScrollView) rootView, viewCopyLink,
          viewDeleteVideo, viewDislike, viewDownloadVideo, viewFollowVideo, viewReportVideo);
    }
    // getResourceName yields the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
