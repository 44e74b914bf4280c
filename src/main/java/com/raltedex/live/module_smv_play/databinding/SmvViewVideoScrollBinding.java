/*
 * Gives typed access to the smv_view_video_scroll layout, which is a LinearLayout root with three
 * required children. The inflate overloads inflate the layout and forward its root to bind. bind
 * finds each child by id before constructing, so the three fields are never null on an instance;
 * if a child is absent it throws instead.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;

public final class SmvViewVideoScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FPullToRefreshView viewPullRefresh;

  @NonNull
  public final FStateLayout viewStateLayout;

  /**
   * Found by the vp2 id, and typed as ViewPager2, so the layout must declare that class for this
   * id.
   */
  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so bind is the only way to obtain an instance and all three views were checked first.
   */
  private SmvViewVideoScrollBinding(@NonNull LinearLayout rootView,
      @NonNull FPullToRefreshView viewPullRefresh, @NonNull FStateLayout viewStateLayout,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.viewPullRefresh = viewPullRefresh;
    this.viewStateLayout = viewStateLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the result is unattached and the root's layout_* attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static SmvViewVideoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root itself is returned for bind; the manual addView below fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.smv_view_video_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoScrollBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.view_pull_refresh;
      FPullToRefreshView viewPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullRefresh == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new SmvViewVideoScrollBinding((LinearLayout) rootView, viewPullRefresh, viewStateLayout,
          vp2);
    }
    // For example, when view_state_layout is absent, the pull-refresh lookup passes, the second
    // breaks out, and the message names view_state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
