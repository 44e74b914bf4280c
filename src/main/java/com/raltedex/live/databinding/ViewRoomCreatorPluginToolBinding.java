/*
 * Binds the inflated plugin tool layout to typed references for its seven RoomPluginToolItemView
 * children. The two inflate overloads end in bind, which resolves each child by id in a fixed
 * order. The binding is built only when all seven are found; otherwise bind throws with the first
 * missing id. Only final view references are kept.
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

public final class ViewRoomCreatorPluginToolBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven tool fields share one type, so a view of another type under one of these ids makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoomPluginToolItemView viewBeauty;

  @NonNull
  public final RoomPluginToolItemView viewFlashLight;

  @NonNull
  public final RoomPluginToolItemView viewMic;

  @NonNull
  public final RoomPluginToolItemView viewMsgBlock;

  @NonNull
  public final RoomPluginToolItemView viewMusic;

  @NonNull
  public final RoomPluginToolItemView viewPushMirror;

  @NonNull
  public final RoomPluginToolItemView viewSwitchCamera;

  /**
   * Private; bind is its only caller and passes every view it found.
   */
  private ViewRoomCreatorPluginToolBinding(@NonNull LinearLayout rootView,
      @NonNull RoomPluginToolItemView viewBeauty, @NonNull RoomPluginToolItemView viewFlashLight,
      @NonNull RoomPluginToolItemView viewMic, @NonNull RoomPluginToolItemView viewMsgBlock,
      @NonNull RoomPluginToolItemView viewMusic, @NonNull RoomPluginToolItemView viewPushMirror,
      @NonNull RoomPluginToolItemView viewSwitchCamera) {
    this.rootView = rootView;
    this.viewBeauty = viewBeauty;
    this.viewFlashLight = viewFlashLight;
    this.viewMic = viewMic;
    this.viewMsgBlock = viewMsgBlock;
    this.viewMusic = viewMusic;
    this.viewPushMirror = viewPushMirror;
    this.viewSwitchCamera = viewSwitchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreatorPluginToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are read without parent LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreatorPluginToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.view_room_creator_plugin_tool, parent, false);
    if (attachToParent) {
      // Done before bind, so a bind failure still leaves root inside parent. A null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreatorPluginToolBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // view_beauty is tried first, so with view_beauty and view_music both absent, the error
      // names view_beauty.
      id = R.id.view_beauty;
      RoomPluginToolItemView viewBeauty = ViewBindings.findChildViewById(rootView, id);
      if (viewBeauty == null) {
        break missingId;
      }

      id = R.id.view_flash_light;
      RoomPluginToolItemView viewFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (viewFlashLight == null) {
        break missingId;
      }

      id = R.id.view_mic;
      RoomPluginToolItemView viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      id = R.id.view_msg_block;
      RoomPluginToolItemView viewMsgBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgBlock == null) {
        break missingId;
      }

      id = R.id.view_music;
      RoomPluginToolItemView viewMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMusic == null) {
        break missingId;
      }

      id = R.id.view_push_mirror;
      RoomPluginToolItemView viewPushMirror = ViewBindings.findChildViewById(rootView, id);
      if (viewPushMirror == null) {
        break missingId;
      }

      id = R.id.view_switch_camera;
      RoomPluginToolItemView viewSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchCamera == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ViewRoomCreatorPluginToolBinding((LinearLayout) rootView, viewBeauty, viewFlashLight, viewMic, viewMsgBlock, viewMusic, viewPushMirror, viewSwitchCamera);
    }
    // The id here is the one whose lookup failed. getResourceName throws
    // Resources.NotFoundException if it is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
