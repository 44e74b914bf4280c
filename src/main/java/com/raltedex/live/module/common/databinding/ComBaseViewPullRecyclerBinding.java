/*
 * View binding for a pull-to-refresh recycler layout whose root is an FAutoEmptyStateLayout.
 * inflate builds the view and hands it to bind, which looks up the pull-to-refresh view and the
 * recycler by id and throws naming the first id not found. The root is exposed both through
 * getRoot and as viewStateLayout.
 */
package com.raltedex.live.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.common.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ComBaseViewPullRecyclerBinding implements ViewBinding {
  @NonNull
  private final FAutoEmptyStateLayout rootView;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FRecyclerView viewRecycler;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  private ComBaseViewPullRecyclerBinding(@NonNull FAutoEmptyStateLayout rootView,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FRecyclerView viewRecycler,
      @NonNull FAutoEmptyStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewRecycler = viewRecycler;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public FAutoEmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComBaseViewPullRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComBaseViewPullRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the view is added
    // afterwards when requested.
    View root = inflater.inflate(R.layout.com_base_view_pull_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComBaseViewPullRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block exits at the first missing view with id still set to that view's id,
    // which the code after the block turns into a resource name for the exception.
    missingId: {
      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      FRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root itself is the state layout; a root of another type fails here with
      // ClassCastException.
      FAutoEmptyStateLayout viewStateLayout = (FAutoEmptyStateLayout) rootView;

      return new ComBaseViewPullRecyclerBinding((FAutoEmptyStateLayout) rootView,
          viewPullToRefresh, viewRecycler, viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
