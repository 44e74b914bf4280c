/*
 * Binds one live-room search-result row: a ConstraintLayout root with an ImageView, a LinearLayout
 * and six TextViews. The three-argument inflate with attachToParent false lets a parent supply
 * layout params without the row being added to it. bind resolves all eight children by id in a
 * fixed order and returns only a complete binding. The first missing id ends the lookups and is
 * reported by name in a NullPointerException. Each binding holds references to one inflated row
 * and does not change after construction.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class SmvItemSearchLiveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivRoomImage;

  public final LinearLayout llRoomTitle;

  public final TextView tvGameState;

  public final TextView tvLiveFee;

  public final TextView tvLiveState;

  public final TextView tvRoomPlace;

  public final TextView tvRoomTitle;

  public final TextView tvRoomWatcher;

  /**
   * Private; bind is the only caller, and it has checked every argument for null first.
   */
  private SmvItemSearchLiveBinding(ConstraintLayout rootView, ImageView ivRoomImage,
      LinearLayout llRoomTitle, TextView tvGameState, TextView tvLiveFee, TextView tvLiveState,
      TextView tvRoomPlace, TextView tvRoomTitle, TextView tvRoomWatcher) {
    this.rootView = rootView;
    this.ivRoomImage = ivRoomImage;
    this.llRoomTitle = llRoomTitle;
    this.tvGameState = tvGameState;
    this.tvLiveFee = tvLiveFee;
    this.tvLiveState = tvLiveState;
    this.tvRoomPlace = tvRoomPlace;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomWatcher = tvRoomWatcher;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SmvItemSearchLiveBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout params from the root element are dropped until
    // the row is placed in a container.
    return inflate(inflater, null, false);
  }

  public static SmvItemSearchLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_item_search_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmvItemSearchLiveBinding bind(View rootView) {
    // Shared across the lookups so the throw below names exactly the view that failed.
    int id;
    missingId: {
      id = R.id.iv_room_image;
      ImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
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

      // The cast throws ClassCastException when bind gets a root that is not a ConstraintLayout.
      return new SmvItemSearchLiveBinding((ConstraintLayout) rootView, ivRoomImage, llRoomTitle,
          tvGameState, tvLiveFee, tvLiveState, tvRoomPlace, tvRoomTitle, tvRoomWatcher);
    }
    // getResourceName gives the full resource name, so a missing tv_room_watcher reads as
    // "...:id/tv_room_watcher".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
