/*
 * Inflates the view_live_main_homepage layout and gives typed access to its eight required
 * children: five tab views, the message and search containers, and the content pager. inflate
 * produces the view tree and hands it to bind, which looks up every child by id and only then runs
 * the private constructor. A binding therefore exists only when all eight children were found. The
 * fields are final and set once, and the root is exposed through getRoot for adding to a
 * container.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.viewpager.FViewPager;

public final class ViewLiveMainHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTabUnderline tabHot;

  @NonNull
  public final FTabUnderline tabLive;

  @NonNull
  public final FTabUnderline tabNearby;

  @NonNull
  public final FTabUnderline tabParty;

  @NonNull
  public final FTabUnderline tabRecommend;

  @NonNull
  public final RelativeLayout viewMsg;

  @NonNull
  public final FrameLayout viewSearch;

  @NonNull
  public final FViewPager vpgContent;

  private ViewLiveMainHomepageBinding(@NonNull LinearLayout rootView, @NonNull FTabUnderline tabHot,
      @NonNull FTabUnderline tabLive, @NonNull FTabUnderline tabNearby,
      @NonNull FTabUnderline tabParty, @NonNull FTabUnderline tabRecommend,
      @NonNull RelativeLayout viewMsg, @NonNull FrameLayout viewSearch,
      @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.tabHot = tabHot;
    this.tabLive = tabLive;
    this.tabNearby = tabNearby;
    this.tabParty = tabParty;
    this.tabRecommend = tabRecommend;
    this.viewMsg = viewMsg;
    this.viewSearch = viewSearch;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout_* attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ViewLiveMainHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMainHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so root is always the
    // inflated layout itself and never the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_main_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMainHomepageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup sets id before testing, so after a break id holds exactly the view that
      // failed. For example, with tab_hot present and tab_live absent, the message reports
      // tab_live and the later ids are never searched.
      id = R.id.tab_hot;
      FTabUnderline tabHot = ViewBindings.findChildViewById(rootView, id);
      if (tabHot == null) {
        break missingId;
      }

      id = R.id.tab_live;
      FTabUnderline tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_nearby;
      FTabUnderline tabNearby = ViewBindings.findChildViewById(rootView, id);
      if (tabNearby == null) {
        break missingId;
      }

      id = R.id.tab_party;
      FTabUnderline tabParty = ViewBindings.findChildViewById(rootView, id);
      if (tabParty == null) {
        break missingId;
      }

      id = R.id.tab_recommend;
      FTabUnderline tabRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommend == null) {
        break missingId;
      }

      id = R.id.view_msg;
      RelativeLayout viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      id = R.id.view_search;
      FrameLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      return new ViewLiveMainHomepageBinding((LinearLayout) rootView, tabHot, tabLive, tabNearby,
          tabParty, tabRecommend, viewMsg, viewSearch, vpgContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // identifies the child by its XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
