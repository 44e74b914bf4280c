/*
 * Inflates the view_live_main_ranking layout, whose root is a FrameLayout, and binds seven
 * required children: llChat, llContent, llSearch, two ComTabUnderline tabs, an IMTotalUnreadView
 * and the content pager. Both inflate overloads funnel into bind. bind can also be used on its own
 * for a view tree inflated elsewhere, as long as that tree came from this layout. Construction is
 * private, so every instance comes from bind after all seven lookups succeed.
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
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.raltedex.live.module.im.appview.unread.IMTotalUnreadView;
import com.sd.lib.viewpager.FViewPager;

public final class ViewLiveMainRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout llChat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ComTabUnderline tabRankContribution;

  @NonNull
  public final ComTabUnderline tabRankMerits;

  @NonNull
  public final IMTotalUnreadView tvTotalUnreadnum;

  @NonNull
  public final FViewPager vpgContent;

  private ViewLiveMainRankingBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout llChat,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSearch,
      @NonNull ComTabUnderline tabRankContribution, @NonNull ComTabUnderline tabRankMerits,
      @NonNull IMTotalUnreadView tvTotalUnreadnum, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.llChat = llChat;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.tabRankContribution = tabRankContribution;
    this.tabRankMerits = tabRankMerits;
    this.tvTotalUnreadnum = tvTotalUnreadnum;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMainRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMainRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the inflater's return value equal to the
    // layout root. bind needs that root in order to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.view_live_main_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMainRankingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order the ids are listed, and the first null stops the block. For
      // example, if ll_search and vpg_content are both missing, only ll_search appears in the
      // exception.
      id = R.id.ll_chat;
      RelativeLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_rank_contribution;
      ComTabUnderline tabRankContribution = ViewBindings.findChildViewById(rootView, id);
      if (tabRankContribution == null) {
        break missingId;
      }

      id = R.id.tab_rank_merits;
      ComTabUnderline tabRankMerits = ViewBindings.findChildViewById(rootView, id);
      if (tabRankMerits == null) {
        break missingId;
      }

      id = R.id.tv_total_unreadnum;
      IMTotalUnreadView tvTotalUnreadnum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnreadnum == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      // If bind is given a view whose root is of another type, this cast throws
      // ClassCastException, even when all seven ids resolve.
      return new ViewLiveMainRankingBinding((FrameLayout) rootView, llChat, llContent, llSearch,
          tabRankContribution, tabRankMerits, tvTotalUnreadnum, vpgContent);
    }
    // Reached only through a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
