/*
 * Binds the trade-message layout, a LinearLayout root with a ListView plus pull-to-refresh and
 * state-layout views, to typed fields. inflate builds the tree detached, attaches it to the parent
 * only on request, then runs bind. bind checks the three required children in order and throws on
 * the first one missing, so callers never receive a binding with null fields.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class ShopViewTradeMsgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView lvContent;

  public final FPullToRefreshView viewPullToRefresh;

  public final FAutoStateLayout viewStateLayout;

  private ShopViewTradeMsgBinding(LinearLayout rootView, ListView lvContent,
      FPullToRefreshView viewPullToRefresh, FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShopViewTradeMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShopViewTradeMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured through addView rather than the inflater, so bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.shop_view_trade_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopViewTradeMsgBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out here and falls through to the throw, with id still holding the
    // view that failed.
    missingId: {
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

      id = R.id.view_state_layout;
      FAutoStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if a root of another type is passed in.
      return new ShopViewTradeMsgBinding((LinearLayout) rootView, lvContent, viewPullToRefresh,
          viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
