/*
 * Binds the user-home store layout, whose root is itself an FAutoStateLayout, to its ListView and
 * pull-to-refresh child. Only those two children are looked up by id. The state layout field is
 * filled from the root, so getRoot and viewStateLayout return the same object. inflate builds the
 * tree detached, optionally attaches it, then calls bind, which throws if either child is missing.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class ShopViewUserhomeMystoreBinding implements ViewBinding {
  private final FAutoStateLayout rootView;

  public final ListView lvStore;

  public final FPullToRefreshView viewPullToRefresh;

  /**
   * The same instance as rootView, not a separate child view.
   */
  public final FAutoStateLayout viewStateLayout;

  private ShopViewUserhomeMystoreBinding(FAutoStateLayout rootView, ListView lvStore,
      FPullToRefreshView viewPullToRefresh, FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.lvStore = lvStore;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  public FAutoStateLayout getRoot() {
    return rootView;
  }

  public static ShopViewUserhomeMystoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShopViewUserhomeMystoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_view_userhome_mystore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopViewUserhomeMystoreBinding bind(View rootView) {
    // Only ever set to lv_store or view_pull_to_refresh, because the state layout needs no lookup.
    int id;
    missingId: {
      id = R.id.lv_store;
      ListView lvStore = ViewBindings.findChildViewById(rootView, id);
      if (lvStore == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      // The root view itself is the state layout.
      FAutoStateLayout viewStateLayout = (FAutoStateLayout) rootView;

      // Both casts of the root throw ClassCastException if rootView is not an FAutoStateLayout.
      return new ShopViewUserhomeMystoreBinding((FAutoStateLayout) rootView, lvStore,
          viewPullToRefresh, viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
