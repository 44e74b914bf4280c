/*
 * Holds typed references for a LinearLayout-rooted layout containing a Button, a ListView, a
 * nested LinearLayout and an FPullToRefreshView. Either inflate overload builds the tree and hands
 * it to bind. bind resolves the four children one after another, stops at the first missing one,
 * and reports it by resource name in a NullPointerException. When all four are found, it casts the
 * root and builds the binding.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

public final class ViewPodCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStore;

  @NonNull
  public final ListView listPodCast;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  /**
   * Private so that every instance passes the null checks in bind; the argument order matches the
   * call at the end of bind.
   */
  private ViewPodCastBinding(@NonNull LinearLayout rootView, @NonNull Button btnStore,
      @NonNull ListView listPodCast, @NonNull LinearLayout llNothing,
      @NonNull FPullToRefreshView viewPullToRefresh) {
    this.rootView = rootView;
    this.btnStore = btnStore;
    this.listPodCast = listPodCast;
    this.llNothing = llNothing;
    this.viewPullToRefresh = viewPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodCastBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form delegates with no parent and no attachment, returning a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that it can build the root's layout params;
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pod_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodCastBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // Lookups run in the order btn_store, list_pod_cast, ll_nothing, view_pull_to_refresh; if both
    // ll_nothing and view_pull_to_refresh are absent, the message names ll_nothing.
    missingId: {
      id = R.id.btn_store;
      // The generic lookup result is cast to Button on assignment, so a view of an unrelated class
      // with this ID throws a ClassCastException.
      Button btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.list_pod_cast;
      ListView listPodCast = ViewBindings.findChildViewById(rootView, id);
      if (listPodCast == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails only once every child
      // has been found.
      return new ViewPodCastBinding((LinearLayout) rootView, btnStore, listPodCast, llNothing,
          viewPullToRefresh);
    }
    // Turns the failing ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
