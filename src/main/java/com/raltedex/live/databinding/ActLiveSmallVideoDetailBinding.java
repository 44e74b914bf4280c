/*
 * Binds the act_live_small_video_detail layout, a FrameLayout root holding a comment container, a
 * content ListView and a pull-to-refresh view. Unlike the other lookups, flDetail is not searched
 * for but taken from the root itself, so flDetail and getRoot() refer to the same object. bind
 * throws, naming the first missing ID among the three it does search.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

public final class ActLiveSmallVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  private ActLiveSmallVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flDetail, @NonNull ListView lvContent,
      @NonNull FPullToRefreshView viewPullToRefresh) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.flDetail = flDetail;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveSmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveSmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand if requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.act_live_small_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveSmallVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      // fl_detail is the root view itself
      FrameLayout flDetail = (FrameLayout) rootView;

      // The FrameLayout cast for flDetail has already run by now. A root of another class
      // therefore throws ClassCastException before lv_content or view_pull_to_refresh are checked,
      // while a missing fl_comment is still reported first.
      id = R.id.lv_content;
      ListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      return new ActLiveSmallVideoDetailBinding((FrameLayout) rootView, flComment, flDetail,
          lvContent, viewPullToRefresh);
    }
    // Only fl_comment, lv_content or view_pull_to_refresh can be named here, because fl_detail is
    // never looked up and id is never set for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
