/*
 * Binds the inflated bottom menu layout to typed references for its thirteen RoomMenuView
 * children, so callers need no id lookups. Both inflate overloads end in bind. bind looks up every
 * child by id in a fixed order, then either builds the binding or throws with the first id it
 * could not find. Nothing is held beyond these final view references, which stay valid as long as
 * the inflated tree does.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.appview.RoomMenuView;

public final class ViewRoomCreatorBottomDisplayBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor assigns each menu field once, from a view that bind has already found, so no
   * field is null on a built binding.
   */
  @NonNull
  public final RoomMenuView menuApplyBankerList;

  @NonNull
  public final RoomMenuView menuBottomExtendSwitch;

  @NonNull
  public final RoomMenuView menuGameStart;

  @NonNull
  public final RoomMenuView menuGameWaiting;

  @NonNull
  public final RoomMenuView menuImMsg;

  @NonNull
  public final RoomMenuView menuOpenBanker;

  @NonNull
  public final RoomMenuView menuPartyEmoji;

  @NonNull
  public final RoomMenuView menuPayMode;

  @NonNull
  public final RoomMenuView menuPayModeUpgrade;

  @NonNull
  public final RoomMenuView menuPlugin;

  @NonNull
  public final RoomMenuView menuSendMsg;

  @NonNull
  public final RoomMenuView menuShare;

  @NonNull
  public final RoomMenuView menuStopBanker;

  /**
   * Private, so instances come only through bind, which checks that every argument exists before
   * calling it.
   */
  private ViewRoomCreatorBottomDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull RoomMenuView menuApplyBankerList, @NonNull RoomMenuView menuBottomExtendSwitch,
      @NonNull RoomMenuView menuGameStart, @NonNull RoomMenuView menuGameWaiting,
      @NonNull RoomMenuView menuImMsg, @NonNull RoomMenuView menuOpenBanker,
      @NonNull RoomMenuView menuPartyEmoji, @NonNull RoomMenuView menuPayMode,
      @NonNull RoomMenuView menuPayModeUpgrade, @NonNull RoomMenuView menuPlugin,
      @NonNull RoomMenuView menuSendMsg, @NonNull RoomMenuView menuShare,
      @NonNull RoomMenuView menuStopBanker) {
    this.rootView = rootView;
    this.menuApplyBankerList = menuApplyBankerList;
    this.menuBottomExtendSwitch = menuBottomExtendSwitch;
    this.menuGameStart = menuGameStart;
    this.menuGameWaiting = menuGameWaiting;
    this.menuImMsg = menuImMsg;
    this.menuOpenBanker = menuOpenBanker;
    this.menuPartyEmoji = menuPartyEmoji;
    this.menuPayMode = menuPayMode;
    this.menuPayModeUpgrade = menuPayModeUpgrade;
    this.menuPlugin = menuPlugin;
    this.menuSendMsg = menuSendMsg;
    this.menuShare = menuShare;
    this.menuStopBanker = menuStopBanker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The menus are descendants of this root, so this view, not any single menu, is the one to
    // place in the screen hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewRoomCreatorBottomDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent LayoutParams and the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreatorBottomDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams that suit parent,
    // while the add is left to the branch below.
    View root = inflater.inflate(R.layout.view_room_creator_bottom_display, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The add happens
      // before bind, so if bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreatorBottomDisplayBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if menu_game_start and menu_share were both absent, the
      // message would name menu_game_start.
      id = R.id.menu_apply_banker_list;
      RoomMenuView menuApplyBankerList = ViewBindings.findChildViewById(rootView, id);
      if (menuApplyBankerList == null) {
        break missingId;
      }

      id = R.id.menu_bottom_extend_switch;
      RoomMenuView menuBottomExtendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomExtendSwitch == null) {
        break missingId;
      }

      id = R.id.menu_game_start;
      RoomMenuView menuGameStart = ViewBindings.findChildViewById(rootView, id);
      if (menuGameStart == null) {
        break missingId;
      }

      id = R.id.menu_game_waiting;
      RoomMenuView menuGameWaiting = ViewBindings.findChildViewById(rootView, id);
      if (menuGameWaiting == null) {
        break missingId;
      }

      id = R.id.menu_im_msg;
      RoomMenuView menuImMsg = ViewBindings.findChildViewById(rootView, id);
      if (menuImMsg == null) {
        break missingId;
      }

      id = R.id.menu_open_banker;
      RoomMenuView menuOpenBanker = ViewBindings.findChildViewById(rootView, id);
      if (menuOpenBanker == null) {
        break missingId;
      }

      id = R.id.menu_party_emoji;
      RoomMenuView menuPartyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (menuPartyEmoji == null) {
        break missingId;
      }

      id = R.id.menu_pay_mode;
      RoomMenuView menuPayMode = ViewBindings.findChildViewById(rootView, id);
      if (menuPayMode == null) {
        break missingId;
      }

      id = R.id.menu_pay_mode_upgrade;
      RoomMenuView menuPayModeUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (menuPayModeUpgrade == null) {
        break missingId;
      }

      id = R.id.menu_plugin;
      RoomMenuView menuPlugin = ViewBindings.findChildViewById(rootView, id);
      if (menuPlugin == null) {
        break missingId;
      }

      id = R.id.menu_send_msg;
      RoomMenuView menuSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (menuSendMsg == null) {
        break missingId;
      }

      id = R.id.menu_share;
      RoomMenuView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menu_stop_banker;
      RoomMenuView menuStopBanker = ViewBindings.findChildViewById(rootView, id);
      if (menuStopBanker == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when all thirteen children exist.
      return new ViewRoomCreatorBottomDisplayBinding((LinearLayout) rootView, menuApplyBankerList,
          menuBottomExtendSwitch, menuGameStart, menuGameWaiting, menuImMsg, menuOpenBanker,
          menuPartyEmoji, menuPayMode, menuPayModeUpgrade, menuPlugin, menuSendMsg, menuShare,
          menuStopBanker);
    }
    // Reached only by a break, so id holds the lookup that returned null. getResourceName turns it
    // into its package:type/name form and throws Resources.NotFoundException for an id these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
