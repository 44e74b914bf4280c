/*
 * Inflates or wraps the act_user_home layout and keeps final references to its CoordinatorLayout
 * root and thirteen required children. These include an AppBarLayout, a Toolbar, a scroll view and
 * several custom user-home views. Both inflate overloads pass the inflated root to bind. bind
 * searches for each id in a fixed order and constructs the object only when all thirteen are
 * present, so every field is non-null once an instance exists.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveUserHomeTabCommonView;
import com.raltedex.live.appview.userhome.LiveUserHomeBottomView;
import com.raltedex.live.appview.userhome.LiveUserHomeContributionListView;
import com.raltedex.live.appview.userhome.LiveUserHomeTabsView;
import com.raltedex.live.view.SlideToBottomScrollView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The fields are public and final. Callers configure the views through them, and a reference never
 * changes after construction.
 */
public final class ActUserHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivBlurHead;

  @NonNull
  public final RelativeLayout llClose;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final SlideToBottomScrollView lsv;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LiveUserHomeBottomView viewBottom;

  @NonNull
  public final LiveUserHomeContributionListView viewContribution;

  @NonNull
  public final LiveUserHomeTabCommonView viewLiveUserHomeTab;

  @NonNull
  public final LiveUserHomeTabsView viewTabs;

  /**
   * Private, so instances come only from bind, which supplies arguments in the same order it finds
   * them.
   */
  private ActUserHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout flHead, @NonNull ImageView ivBlurHead, @NonNull RelativeLayout llClose,
      @NonNull LinearLayout llTitleMore, @NonNull SlideToBottomScrollView lsv,
      @NonNull RelativeLayout rlTitle, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull LiveUserHomeBottomView viewBottom,
      @NonNull LiveUserHomeContributionListView viewContribution,
      @NonNull LiveUserHomeTabCommonView viewLiveUserHomeTab,
      @NonNull LiveUserHomeTabsView viewTabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.flHead = flHead;
    this.ivBlurHead = ivBlurHead;
    this.llClose = llClose;
    this.llTitleMore = llTitleMore;
    this.lsv = lsv;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewContribution = viewContribution;
    this.viewLiveUserHomeTab = viewLiveUserHomeTab;
    this.viewTabs = viewTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must later add the root to a container, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. That keeps the
    // CoordinatorLayout cast in bind valid when the caller asks for attachment.
    View root = inflater.inflate(R.layout.act_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the first id that could
    // not be found. Views later in the sequence are not checked after that.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_blur_head;
      ImageView ivBlurHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurHead == null) {
        break missingId;
      }

      id = R.id.ll_close;
      // The lookup result is cast to RelativeLayout on assignment. A view with this id of another
      // class throws ClassCastException rather than reaching the break.
      RelativeLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.lsv;
      SlideToBottomScrollView lsv = ViewBindings.findChildViewById(rootView, id);
      if (lsv == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LiveUserHomeBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_contribution;
      // The custom view classes must be the ones named in the layout, or the assignment cast fails
      // the same way.
      LiveUserHomeContributionListView viewContribution = ViewBindings.findChildViewById(rootView, id);
      if (viewContribution == null) {
        break missingId;
      }

      id = R.id.view_live_user_home_tab;
      LiveUserHomeTabCommonView viewLiveUserHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveUserHomeTab == null) {
        break missingId;
      }

      id = R.id.view_tabs;
      LiveUserHomeTabsView viewTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewTabs == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed. The root must be a CoordinatorLayout or
      // this cast throws.
      return new ActUserHomeBinding((CoordinatorLayout) rootView, appbar, flHead, ivBlurHead,
          llClose, llTitleMore, lsv, rlTitle, toolbar, tvTitle, viewBottom, viewContribution,
          viewLiveUserHomeTab, viewTabs);
    }
    // For instance, if view_contribution is missing, id is R.id.view_contribution. The message
    // then ends with package:id/view_contribution, and the two later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
