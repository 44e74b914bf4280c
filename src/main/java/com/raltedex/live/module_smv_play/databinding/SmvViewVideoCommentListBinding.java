/*
 * Wraps the smv_view_video_comment_list layout, giving typed access to its recycler view,
 * pull-to-refresh view and auto-empty state layout under a LinearLayout root. inflate always ends
 * in bind. bind resolves the three ids in turn and either returns the binding or throws for the
 * first id it cannot find.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class SmvViewVideoCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final FPullToRefreshView viewPullRefresh;

  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  private SmvViewVideoCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FRecyclerView rvContent, @NonNull FPullToRefreshView viewPullRefresh,
      @NonNull FAutoEmptyStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.viewPullRefresh = viewPullRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from the layout file until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with rv_content present and view_pull_refresh absent, the second check breaks with
    // id still set to R.id.view_pull_refresh. view_state_layout is then never searched, and the
    // exception names view_pull_refresh.
    missingId: {
      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_pull_refresh;
      FPullToRefreshView viewPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullRefresh == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FAutoEmptyStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all three
      // children exist.
      return new SmvViewVideoCommentListBinding((LinearLayout) rootView, rvContent, viewPullRefresh,
          viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
