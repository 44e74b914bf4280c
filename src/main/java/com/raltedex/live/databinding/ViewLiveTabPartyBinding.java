/*
 * Binds the view tree of layout view_live_tab_party, a RelativeLayout root holding a recycler
 * view, a pull-to-refresh view and an auto-empty state layout, so callers reach those views
 * through fields. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * all three children and constructs the instance. bind can also be called on a tree that was
 * inflated elsewhere.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewLiveTabPartyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  private ViewLiveTabPartyBinding(@NonNull RelativeLayout rootView, @NonNull FRecyclerView rvContent,
      @NonNull FPullToRefreshView viewPullToRefresh,
      @NonNull FAutoEmptyStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTabPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTabPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachToRoot stays
    // false so attaching happens only through the explicit addView below; attachToParent true with
    // a null parent fails at that addView.
    View root = inflater.inflate(R.layout.view_live_tab_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTabPartyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the error path with id still holding the id just tried,
    // so the message names the first missing view: if rv_content is found but view_pull_to_refresh
    // is not, that id is reported and view_state_layout is never looked up.
    missingId: {
      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FAutoEmptyStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      return new ViewLiveTabPartyBinding((RelativeLayout) rootView, rvContent, viewPullToRefresh,
          viewStateLayout);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
