/*
 * Collects typed references for the sv_act_user_home layout, whose FlexibleLayout root contains an
 * AppBarLayout, a Toolbar, a LinearLayout with three FTabUnderline tabs, an SVUserHomeInfoView and
 * an FViewPager. inflate builds the tree and passes it to bind, which resolves each child by id in
 * a fixed order. bind builds the holder only when every child is present, and otherwise throws
 * with the resource name of the first absent id. The root is exposed twice, through getRoot and as
 * layoutContent, and both refer to the same view object.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.SVUserHomeInfoView;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.viewpager.FViewPager;

public final class SvActUserHomeBinding implements ViewBinding {
  @NonNull
  private final FlexibleLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FlexibleLayout layoutContent;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FTabUnderline tabLikes;

  @NonNull
  public final FTabUnderline tabLive;

  @NonNull
  public final FTabUnderline tabWorks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SVUserHomeInfoView viewInfo;

  @NonNull
  public final FViewPager vpgContent;

  private SvActUserHomeBinding(@NonNull FlexibleLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FlexibleLayout layoutContent, @NonNull LinearLayout llTab,
      @NonNull FTabUnderline tabLikes, @NonNull FTabUnderline tabLive,
      @NonNull FTabUnderline tabWorks, @NonNull Toolbar toolbar, @NonNull SVUserHomeInfoView viewInfo,
      @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutContent = layoutContent;
    this.llTab = llTab;
    this.tabLikes = tabLikes;
    this.tabLive = tabLive;
    this.tabWorks = tabWorks;
    this.toolbar = toolbar;
    this.viewInfo = viewInfo;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvActUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvActUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overload chain, the parent only supplies layout params here.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sv_act_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvActUserHomeBinding bind(@NonNull View rootView) {
    // id tracks the last id looked up, and each break jumps past the return so the message below
    // reports that id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // layoutContent is not looked up: it is the root itself, cast directly. A root of any other
      // type therefore throws ClassCastException here before the remaining lookups run, and
      // layoutContent is always the same object getRoot returns.
      FlexibleLayout layoutContent = (FlexibleLayout) rootView;

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_likes;
      FTabUnderline tabLikes = ViewBindings.findChildViewById(rootView, id);
      if (tabLikes == null) {
        break missingId;
      }

      id = R.id.tab_live;
      FTabUnderline tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_works;
      FTabUnderline tabWorks = ViewBindings.findChildViewById(rootView, id);
      if (tabWorks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_info;
      SVUserHomeInfoView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The cast above already passed for the same
      // object, so this one cannot fail once reached.
      return new SvActUserHomeBinding((FlexibleLayout) rootView, appbar, layoutContent, llTab,
          tabLikes, tabLive, tabWorks, toolbar, viewInfo, vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
