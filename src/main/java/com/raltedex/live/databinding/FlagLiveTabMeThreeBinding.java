/*
 * Binds the flag_live_tab_me_three layout, a FrameLayout-rooted screen with header images, search
 * and setting containers, a zoomable scroll view with its content container, a recycler view, a
 * title and two user-info views. inflate builds the tree unattached, adds it to the parent only on
 * request, and hands the root to bind, which looks up the eleven child ids one after another. Only
 * when all eleven resolve does the private constructor store them. The first missing id aborts the
 * rest and is reported by name in a NullPointerException.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveUserInfoCommonView;
import com.raltedex.live.appview.LiveUserInfoTabCommonView;
import com.raltedex.live.view.ZoomInScrollView;
import com.sd.lib.views.FAutoHeightImageView;
import com.sd.lib.views.FRecyclerView;

public final class FlagLiveTabMeThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FAutoHeightImageView ivHead;

  @NonNull
  public final FAutoHeightImageView ivTopBg;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The field type, not the name, reflects the view. The id ll_setting is bound as a
   * RelativeLayout, and a layout declaring a different class there fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final RelativeLayout llSetting;

  @NonNull
  public final LinearLayout llZoomContent;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LiveUserInfoCommonView viewLiveUserInfo;

  @NonNull
  public final LiveUserInfoTabCommonView viewLiveUserInfoTab;

  @NonNull
  public final ZoomInScrollView viewZoom;

  private FlagLiveTabMeThreeBinding(@NonNull FrameLayout rootView,
      @NonNull FAutoHeightImageView ivHead, @NonNull FAutoHeightImageView ivTopBg,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout llSetting,
      @NonNull LinearLayout llZoomContent, @NonNull RelativeLayout rlHead,
      @NonNull FRecyclerView rvContent, @NonNull TextView tvTitle,
      @NonNull LiveUserInfoCommonView viewLiveUserInfo,
      @NonNull LiveUserInfoTabCommonView viewLiveUserInfoTab, @NonNull ZoomInScrollView viewZoom) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTopBg = ivTopBg;
    this.llSearch = llSearch;
    this.llSetting = llSetting;
    this.llZoomContent = llZoomContent;
    this.rlHead = rlHead;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.viewLiveUserInfo = viewLiveUserInfo;
    this.viewLiveUserInfoTab = viewLiveUserInfoTab;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagLiveTabMeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagLiveTabMeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's FrameLayout root, not the
    // parent. Attaching through the inflater would make the cast in bind depend on the parent's
    // type.
    View root = inflater.inflate(R.layout.flag_live_tab_me_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagLiveTabMeThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eleven sequential checks, a layout missing both rv_content and view_zoom reports only
    // rv_content, because id is overwritten before each lookup and the break happens on the first
    // null.
    missingId: {
      id = R.id.iv_head;
      FAutoHeightImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      FAutoHeightImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      RelativeLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_zoom_content;
      LinearLayout llZoomContent = ViewBindings.findChildViewById(rootView, id);
      if (llZoomContent == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup result is assigned to a LiveUserInfoCommonView variable. A layout that places
      // some other view class under this id fails with ClassCastException rather than a null, and
      // the same holds for the tab view below.
      id = R.id.view_live_user_info;
      LiveUserInfoCommonView viewLiveUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveUserInfo == null) {
        break missingId;
      }

      id = R.id.view_live_user_info_tab;
      LiveUserInfoTabCommonView viewLiveUserInfoTab = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveUserInfoTab == null) {
        break missingId;
      }

      id = R.id.view_zoom;
      ZoomInScrollView viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. ivHead and ivTopBg share a type,
      // as do llSearch with llZoomContent and llSetting with rlHead, so a swap would compile and
      // bind the wrong views.
      return new FlagLiveTabMeThreeBinding((FrameLayout) rootView, ivHead, ivTopBg, llSearch,
          llSetting, llZoomContent, rlHead, rvContent, tvTitle, viewLiveUserInfo,
          viewLiveUserInfoTab, viewZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
