/*
 * Binds the viewer bottom bar layout, a LinearLayout root with eleven RoomMenuView children that
 * are all looked up by id. inflate builds the tree and delegates to bind, and bind may also be
 * called directly on a view inflated from the same layout. bind checks the ids one by one in a
 * fixed order and throws on the first that is missing, so a binding it returns has all eleven
 * menus set and callers need no null checks.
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

public final class ViewRoomViewerBottomDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RoomMenuView field is final and set at construction, so it refers to the same view for
   * the life of the binding; this holds for every menu field below.
   */
  @NonNull
  public final RoomMenuView menuApplyBanker;

  @NonNull
  public final RoomMenuView menuApplyLinkMic;

  @NonNull
  public final RoomMenuView menuApplyPart;

  @NonNull
  public final RoomMenuView menuBottomExtendSwitch;

  @NonNull
  public final RoomMenuView menuFullScreen;

  @NonNull
  public final RoomMenuView menuGift;

  @NonNull
  public final RoomMenuView menuImMsg;

  @NonNull
  public final RoomMenuView menuPartyEmoji;

  @NonNull
  public final RoomMenuView menuPlugin;

  @NonNull
  public final RoomMenuView menuSendMsg;

  @NonNull
  public final RoomMenuView menuShare;

  /**
   * Private. The only caller is bind, which passes eleven views it has already checked for null.
   */
  private ViewRoomViewerBottomDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull RoomMenuView menuApplyBanker, @NonNull RoomMenuView menuApplyLinkMic,
      @NonNull RoomMenuView menuApplyPart, @NonNull RoomMenuView menuBottomExtendSwitch,
      @NonNull RoomMenuView menuFullScreen, @NonNull RoomMenuView menuGift,
      @NonNull RoomMenuView menuImMsg, @NonNull RoomMenuView menuPartyEmoji,
      @NonNull RoomMenuView menuPlugin, @NonNull RoomMenuView menuSendMsg,
      @NonNull RoomMenuView menuShare) {
    this.rootView = rootView;
    this.menuApplyBanker = menuApplyBanker;
    this.menuApplyLinkMic = menuApplyLinkMic;
    this.menuApplyPart = menuApplyPart;
    this.menuBottomExtendSwitch = menuBottomExtendSwitch;
    this.menuFullScreen = menuFullScreen;
    this.menuGift = menuGift;
    this.menuImMsg = menuImMsg;
    this.menuPartyEmoji = menuPartyEmoji;
    this.menuPlugin = menuPlugin;
    this.menuSendMsg = menuSendMsg;
    this.menuShare = menuShare;
  }

  /**
   * Returns the LinearLayout at the layout's root, the view to add to a parent or display. None of
   * the menu fields is this object, since each was found below the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomViewerBottomDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomViewerBottomDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. The root is added by hand so the method can still
    // return the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.view_room_viewer_bottom_display, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomViewerBottomDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id first and then searches, so on a miss the break carries that id out
      // of the block. If menu_gift and menu_share are both absent, id still holds menu_gift's
      // value when the block ends, because menu_share is never reached.
      id = R.id.menu_apply_banker;
      RoomMenuView menuApplyBanker = ViewBindings.findChildViewById(rootView, id);
      if (menuApplyBanker == null) {
        break missingId;
      }

      id = R.id.menu_apply_link_mic;
      RoomMenuView menuApplyLinkMic = ViewBindings.findChildViewById(rootView, id);
      if (menuApplyLinkMic == null) {
        break missingId;
      }

      id = R.id.menu_apply_part;
      RoomMenuView menuApplyPart = ViewBindings.findChildViewById(rootView, id);
      if (menuApplyPart == null) {
        break missingId;
      }

      id = R.id.menu_bottom_extend_switch;
      RoomMenuView menuBottomExtendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomExtendSwitch == null) {
        break missingId;
      }

      id = R.id.menu_full_screen;
      RoomMenuView menuFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (menuFullScreen == null) {
        break missingId;
      }

      id = R.id.menu_gift;
      RoomMenuView menuGift = ViewBindings.findChildViewById(rootView, id);
      if (menuGift == null) {
        break missingId;
      }

      id = R.id.menu_im_msg;
      RoomMenuView menuImMsg = ViewBindings.findChildViewById(rootView, id);
      if (menuImMsg == null) {
        break missingId;
      }

      id = R.id.menu_party_emoji;
      RoomMenuView menuPartyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (menuPartyEmoji == null) {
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

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewRoomViewerBottomDisplayBinding((LinearLayout) rootView, menuApplyBanker,
          menuApplyLinkMic, menuApplyPart, menuBottomExtendSwitch, menuFullScreen, menuGift,
          menuImMsg, menuPartyEmoji, menuPlugin, menuSendMsg, menuShare);
    }
    // Runs only after a break. The int id is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
