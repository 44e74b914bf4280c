/*
 * Binds the view_live_search_user layout, whose RelativeLayout root holds a ListView, an
 * FPullToRefreshView and an FAutoStateLayout found by id. inflate delegates to bind, which returns
 * a binding only when all three are present. Otherwise bind throws NullPointerException naming the
 * first missing id. The root is exposed twice, through getRoot and through the rlContainer field.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class ViewLiveSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvSearchResult;

  /**
   * This is the same object as the root: bind fills it by casting rootView rather than by looking
   * up an id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FAutoStateLayout viewStateLayout;

  private ViewLiveSearchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvSearchResult, @NonNull RelativeLayout rlContainer,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.lvSearchResult = lvSearchResult;
    this.rlContainer = rlContainer;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveSearchUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a non-RelativeLayout root. It runs after the
      // lv_search_result lookup, so a missing list view is reported first, while missing later ids
      // are reported only for a RelativeLayout root.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FAutoStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      return new ViewLiveSearchUserBinding((RelativeLayout) rootView, lvSearchResult, rlContainer,
          viewPullToRefresh, viewStateLayout);
    }
    // After a break, id still holds the lookup that failed; getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
