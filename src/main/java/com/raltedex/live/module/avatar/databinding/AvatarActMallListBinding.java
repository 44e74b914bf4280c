/*
 * View binding for the store list layout avatar_act_mall_list, holding its title bar,
 * pull-to-refresh container, empty-state layout and recycler view. inflate builds the tree and
 * passes it to bind. bind finds the four required children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.raltedex.live.module.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.avatar.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

public final class AvatarActMallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FRecyclerView viewRecycler;

  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  @NonNull
  public final FTitle viewTitle;

  private AvatarActMallListBinding(@NonNull LinearLayout rootView,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FRecyclerView viewRecycler,
      @NonNull FAutoEmptyStateLayout viewStateLayout, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewRecycler = viewRecycler;
    this.viewStateLayout = viewStateLayout;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarActMallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarActMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView after inflation rather than by the inflater, so the
    // method always binds the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_act_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarActMallListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still set
    // to the view that could not be found.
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

      id = R.id.view_state_layout;
      FAutoEmptyStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so this binding only fits a layout whose
      // top element is a LinearLayout.
      return new AvatarActMallListBinding((LinearLayout) rootView, viewPullToRefresh, viewRecycler,
          viewStateLayout, viewTitle);
    }
    // For example, if view_state_layout is absent, the first two lookups succeed, id holds
    // R.id.view_state_layout, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
