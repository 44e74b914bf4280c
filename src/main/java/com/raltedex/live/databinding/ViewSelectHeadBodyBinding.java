/*
 * Holds typed references to the views of the view_select_head_body layout: a LinearLayout root
 * with a refreshable recycler list, a hint text, an index bar, a divider view and a state layout.
 * Callers either call inflate, which builds the layout and passes its root to bind, or call bind
 * directly on a root they already inflated. bind looks up each child by ID in a fixed order, and
 * the constructor runs only once all six are found, so every public field is non-null for any
 * instance that exists.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewSelectHeadBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final IndexBar viewIndex;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FStateLayout viewState;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ViewSelectHeadBodyBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvContent,
      @NonNull TextView tvHint, @NonNull IndexBar viewIndex, @NonNull View viewLine,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FStateLayout viewState) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvHint = tvHint;
    this.viewIndex = viewIndex;
    this.viewLine = viewLine;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectHeadBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so the root gets layout params that fit it;
   * attaching is done separately by addView. If attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static ViewSelectHeadBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_head_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectHeadBodyBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_index;
      IndexBar viewIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewIndex == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      id = R.id.view_state;
      FStateLayout viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewSelectHeadBodyBinding((LinearLayout) rootView, rvContent, tvHint, viewIndex,
          viewLine, viewPullToRefresh, viewState);
    }
    // id still holds the last ID tried, so if tv_hint and view_line are both absent, the message
    // names tv_hint, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
