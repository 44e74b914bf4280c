/*
 * Binds the store-list layout to typed fields: a LinearLayout root with a button, a close
 * container, a ListView, and the pull-to-refresh and state-layout views from the sd libraries.
 * inflate builds the layout detached, optionally adds it to the parent, then defers to bind. bind
 * looks up the five children in a fixed order and either returns a fully populated binding or
 * throws. The fields are final and set once, so a binding describes one inflated view tree and
 * must be rebuilt for another.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class ShopViewCreaterMyStoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnStore;

  public final LinearLayout llClose;

  public final ListView lvStore;

  public final FPullToRefreshView viewPullToRefresh;

  public final FAutoStateLayout viewStateLayout;

  private ShopViewCreaterMyStoreBinding(LinearLayout rootView, Button btnStore,
      LinearLayout llClose, ListView lvStore, FPullToRefreshView viewPullToRefresh,
      FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.btnStore = btnStore;
    this.llClose = llClose;
    this.lvStore = lvStore;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShopViewCreaterMyStoreBinding inflate(LayoutInflater inflater) {
    // No parent is given here, so attachToParent must stay false; the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  public static ShopViewCreaterMyStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_view_creater_my_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopViewCreaterMyStoreBinding bind(View rootView) {
    // Updated before each lookup so the error path reports the first id that failed; if btn_store
    // and ll_close are both absent, only btn_store is named.
    int id;
    missingId: {
      id = R.id.btn_store;
      Button btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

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

      id = R.id.view_state_layout;
      FAutoStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ShopViewCreaterMyStoreBinding((LinearLayout) rootView, btnStore, llClose, lvStore,
          viewPullToRefresh, viewStateLayout);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
