/*
 * Wraps the item_room_anchor_rank layout, whose root is a ConstraintLayout, and exposes ten of its
 * child views as typed fields. inflate builds the layout, adds it to a parent if asked, and passes
 * the root to bind. bind can also be called alone on a root that was inflated elsewhere. Every
 * field is final and is set once in the private constructor, so one binding instance stays tied to
 * one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;

public final class ItemRoomAnchorRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final LinearLayout llIcon;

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

  /**
   * Only bind calls this, and only once all ten lookups have returned non-null views.
   */
  private ItemRoomAnchorRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivGender, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLiving, @NonNull LinearLayout llIcon, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvReward,
      @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivLiving = ivLiving;
    this.llIcon = llIcon;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvReward = tvReward;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomAnchorRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomAnchorRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. The attach step is
    // done separately below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_anchor_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomAnchorRankBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below. The order of the lookups
    // decides which ID gets reported when several views are absent.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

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

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemRoomAnchorRankBinding((ConstraintLayout) rootView, flHead, ivGender, ivLevel,
          ivLiving, llIcon, tvFollow, tvName, tvRank, tvReward, viewHead);
    }
    // For example, if fl_head is absent, the very first lookup breaks with id equal to
    // R.id.fl_head, none of the other nine views are checked, and the message names fl_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
