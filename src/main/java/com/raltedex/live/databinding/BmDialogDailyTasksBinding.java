/*
 * Gives typed access to the bm_dialog_daily_tasks layout: a FrameLayout root with a close image, a
 * recycler view, a pull-to-refresh view and a state layout. The inflate methods inflate the layout
 * and pass its root to bind. bind looks up the four children in a fixed order and constructs the
 * binding only once all are found; otherwise it throws, naming the first absent id. Fields are
 * final and set once in the private constructor.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class BmDialogDailyTasksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseBmDialogDailyTasks;

  @NonNull
  public final FRecyclerView rvTasksBmDialogDailyTasks;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FStateLayout viewStateLayout;

  private BmDialogDailyTasksBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseBmDialogDailyTasks,
      @NonNull FRecyclerView rvTasksBmDialogDailyTasks,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.ivCloseBmDialogDailyTasks = ivCloseBmDialogDailyTasks;
    this.rvTasksBmDialogDailyTasks = rvTasksBmDialogDailyTasks;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmDialogDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root element are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmDialogDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.bm_dialog_daily_tasks, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmDialogDailyTasksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only below rootView, so an id set on the root itself is not found by them.
    missingId: {
      id = R.id.iv_close_bm_dialog_daily_tasks;
      ImageView ivCloseBmDialogDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBmDialogDailyTasks == null) {
        break missingId;
      }

      id = R.id.rv_tasks_bm_dialog_daily_tasks;
      FRecyclerView rvTasksBmDialogDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasksBmDialogDailyTasks == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new BmDialogDailyTasksBinding((FrameLayout) rootView, ivCloseBmDialogDailyTasks,
          rvTasksBmDialogDailyTasks, viewPullToRefresh, viewStateLayout);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
