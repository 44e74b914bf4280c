/*
 * Binds the views of the act_live_profit_detail layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either inflate, which builds the view tree and hands it
 * to bind, or call bind on a tree they already have. bind finds eleven child views in a fixed
 * order and builds the instance only when all of them are present. Otherwise it throws, naming the
 * first ID it could not find.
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
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

public final class ActLiveProfitDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the view it was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FRecyclerView viewRecycler;

  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  @NonNull
  public final FTitle viewTitle;

  private ActLiveProfitDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llType, @NonNull TextView tvSummary,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUnit,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FRecyclerView viewRecycler,
      @NonNull FAutoEmptyStateLayout viewStateLayout, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.llTime = llTime;
    this.llType = llType;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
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

  /**
   * Builds the layout with no parent, so the root element's layout_ attributes have no container
   * to produce params for, and the view stays detached until the caller adds getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ActLiveProfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for that container,
   * and attach is passed as false; the view is added afterwards by addView, and bind runs on the
   * same root either way. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActLiveProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_live_profit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveProfitDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block, so reaching the return means all eleven
    // views were found and falling past the block means one is absent. For example, if ll_select
    // and ll_time exist but ll_type does not, id is R.id.ll_type when the break happens, and the
    // later views are never searched.
    missingId: {
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; a root of another class raises
      // ClassCastException here instead of the missing-view error.
      return new ActLiveProfitDetailBinding((LinearLayout) rootView, llSelect, llTime, llType,
          tvSummary, tvTime, tvType, tvUnit, viewPullToRefresh, viewRecycler, viewStateLayout,
          viewTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the NullPointerException
    // message names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
