/*
 * Wraps the dialog_room_anchor_rank layout, a FrameLayout root, in a holder of fourteen typed
 * views: the root as flRoot, three ImageViews, two LinearLayouts, an FRecyclerView, four
 * TextViews, an AvatarFrameView, an FPullToRefreshView and an FAutoEmptyStateLayout. Both inflate
 * overloads feed bind, which takes the root itself as flRoot and then resolves thirteen children
 * in field order, throwing for the first one missing. A returned holder therefore has every field
 * non-null, and being final they stay fixed for its lifetime.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class DialogRoomAnchorRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final AvatarFrameView viewHead;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private DialogRoomAnchorRankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivGender, @NonNull ImageView ivLevel, @NonNull ImageView ivLiving,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llContent,
      @NonNull FRecyclerView rvContent, @NonNull TextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvReward, @NonNull AvatarFrameView viewHead,
      @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FAutoEmptyStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivLiving = ivLiving;
    this.llBottomBar = llBottomBar;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvReward = tvReward;
    this.viewHead = viewHead;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  /**
   * Returns the FrameLayout passed to the constructor, the same one the caller inflated or bound.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomAnchorRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and gets no container layout params; the caller must
    // add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomAnchorRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment is done by addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_anchor_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a FrameLayout holding the thirteen ids; it
   * does not inflate anything itself.
   */
  @NonNull
  public static DialogRoomAnchorRankBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id in `id`.
    int id;
    // A null from any lookup breaks out with id holding that lookup's id; e.g. with iv_gender and
    // iv_level found but iv_living absent, the block stops at the third check and the message
    // names iv_living.
    missingId: {
      // flRoot needs no lookup because it is the root; this cast throws ClassCastException before
      // any id is checked if the root is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FAutoEmptyStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      return new DialogRoomAnchorRankBinding((FrameLayout) rootView, flRoot, ivGender, ivLevel,
          ivLiving, llBottomBar, llContent, rvContent, tvFollow, tvName, tvRank, tvReward, viewHead,
          viewPullToRefresh, viewStateLayout);
    }
    // Only the first missing id is reported; later children are never looked up, so fixing one id
    // can expose another on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
