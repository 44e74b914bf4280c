/*
 * Binds the dialog_room_viewer_plugin layout, exposing an inner LinearLayout and three
 * RoomPluginToolItemView items. inflate builds the tree and hands its root to bind. bind resolves
 * ll_content and the item views by ID, in order, and uses the root itself as llLayout. The first
 * absent view ends binding with a NullPointerException naming its ID.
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
import com.raltedex.module_live.appview.RoomPluginToolItemView;

public final class DialogRoomViewerPluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RoomPluginToolItemView viewFans;

  @NonNull
  public final RoomPluginToolItemView viewMsgBlock;

  @NonNull
  public final RoomPluginToolItemView viewShopStore;

  private DialogRoomViewerPluginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLayout,
      @NonNull RoomPluginToolItemView viewFans, @NonNull RoomPluginToolItemView viewMsgBlock,
      @NonNull RoomPluginToolItemView viewShopStore) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.viewFans = viewFans;
    this.viewMsgBlock = viewMsgBlock;
    this.viewShopStore = viewShopStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomViewerPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomViewerPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Adding to it happens separately and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_viewer_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomViewerPluginBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the missing view's ID there for
    // the message.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is not searched for, since ViewBindings.findChildViewById only looks below the
      // given view. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llLayout = (LinearLayout) rootView;

      // The three item views are checked in the order fans, msg block, shop store, and the first
      // missing one is the one reported.
      id = R.id.view_fans;
      RoomPluginToolItemView viewFans = ViewBindings.findChildViewById(rootView, id);
      if (viewFans == null) {
        break missingId;
      }

      id = R.id.view_msg_block;
      RoomPluginToolItemView viewMsgBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgBlock == null) {
        break missingId;
      }

      id = R.id.view_shop_store;
      RoomPluginToolItemView viewShopStore = ViewBindings.findChildViewById(rootView, id);
      if (viewShopStore == null) {
        break missingId;
      }

      // llLayout and the root argument are the same view.
      return new DialogRoomViewerPluginBinding((LinearLayout) rootView, llContent, llLayout,
          viewFans, viewMsgBlock, viewShopStore);
    }
    // Runs only after a break. The resource name of id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
