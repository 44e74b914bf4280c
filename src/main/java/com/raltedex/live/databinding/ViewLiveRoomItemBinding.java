/*
 * Binds the view_live_room_item layout, whose root is a ConstraintLayout, to thirteen typed child
 * references. These are a FrameLayout, three ImageView, an FAutoHeightImageView, a LinearLayout
 * and seven TextView. Instances come only through the static inflate overloads or bind. bind
 * checks each id in declaration order and either returns a complete binding or throws
 * NullPointerException for the first absent id. The root is reachable only through getRoot, since
 * no public field refers to it.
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
import com.sd.lib.views.FAutoHeightImageView;

public final class ViewLiveRoomItemBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, so getRoot returns that type and bind requires rootView
   * to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainerPreview;

  @NonNull
  public final ImageView ivIsPk;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final FAutoHeightImageView ivRedEnvelope;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final LinearLayout llRoomTitle;

  @NonNull
  public final TextView tvGameState;

  @NonNull
  public final TextView tvLiveFee;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvRoomDistance;

  @NonNull
  public final TextView tvRoomPlace;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvRoomWatcher;

  /**
   * This is private; bind is its only caller and passes views it has already checked for null.
   */
  private ViewLiveRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainerPreview, @NonNull ImageView ivIsPk, @NonNull ImageView ivRank,
      @NonNull FAutoHeightImageView ivRedEnvelope, @NonNull ImageView ivRoomCover,
      @NonNull LinearLayout llRoomTitle, @NonNull TextView tvGameState,
      @NonNull TextView tvLiveFee, @NonNull TextView tvLiveState, @NonNull TextView tvRoomDistance,
      @NonNull TextView tvRoomPlace, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvRoomWatcher) {
    this.rootView = rootView;
    this.flContainerPreview = flContainerPreview;
    this.ivIsPk = ivIsPk;
    this.ivRank = ivRank;
    this.ivRedEnvelope = ivRedEnvelope;
    this.ivRoomCover = ivRoomCover;
    this.llRoomTitle = llRoomTitle;
    this.tvGameState = tvGameState;
    this.tvLiveFee = tvLiveFee;
    this.tvLiveState = tvLiveState;
    this.tvRoomDistance = tvRoomDistance;
    this.tvRoomPlace = tvRoomPlace;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomWatcher = tvRoomWatcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The explicit addView below keeps the returned root equal
    // to the inflated layout rather than parent, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the value left after a break identifies the missing
    // child. Example: with fl_container_preview and iv_is_pk present but iv_rank absent, id ends
    // as R.id.iv_rank, and only that id is reported even if later ones are also absent.
    missingId: {
      id = R.id.fl_container_preview;
      FrameLayout flContainerPreview = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPreview == null) {
        break missingId;
      }

      id = R.id.iv_is_pk;
      ImageView ivIsPk = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPk == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope;
      // The view with id iv_red_envelope must be an FAutoHeightImageView or a subclass; any other
      // class fails the cast in this assignment with ClassCastException.
      FAutoHeightImageView ivRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelope == null) {
        break missingId;
      }

      id = R.id.iv_room_cover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ll_room_title;
      LinearLayout llRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_state;
      TextView tvGameState = ViewBindings.findChildViewById(rootView, id);
      if (tvGameState == null) {
        break missingId;
      }

      id = R.id.tv_live_fee;
      TextView tvLiveFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFee == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_room_distance;
      TextView tvRoomDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDistance == null) {
        break missingId;
      }

      id = R.id.tv_room_place;
      TextView tvRoomPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPlace == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_watcher;
      TextView tvRoomWatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomWatcher == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The ConstraintLayout cast is the
      // first check on the type of rootView, so a wrong root type surfaces as ClassCastException
      // rather than as a missing id.
      return new ViewLiveRoomItemBinding((ConstraintLayout) rootView, flContainerPreview, ivIsPk,
          ivRank, ivRedEnvelope, ivRoomCover, llRoomTitle, tvGameState, tvLiveFee, tvLiveState,
          tvRoomDistance, tvRoomPlace, tvRoomTitle, tvRoomWatcher);
    }
    // getResourceName converts the numeric id into its full resource name, so the exception text
    // names the layout element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
