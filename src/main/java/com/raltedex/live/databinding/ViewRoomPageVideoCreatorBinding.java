/*
 * Gives typed access to view_room_page_video_creator through seven required children: a
 * RoomBottomExtendControl, three FStatusBarPaddingLayouts, two FrameLayouts, and the
 * include_scroll_layout subtree wrapped in an IncludeLiveLayoutCreatorBinding. Both inflate
 * overloads end in bind. bind looks up the ids in a fixed order, stops at the first one that is
 * absent, and calls the private constructor only when all are found. A failed lookup raises a
 * NullPointerException whose message carries the missing view's resource name, so removing or
 * renaming any of these ids in the layout makes bind fail for it.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_bottom_extend.bvc_control.RoomBottomExtendControl;
import com.sd.lib.systemui.statusbar.view.FStatusBarPaddingLayout;

public final class ViewRoomPageVideoCreatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoomBottomExtendControl controlBottomExtend;

  @NonNull
  public final FStatusBarPaddingLayout flContainerRoomLinkMic;

  @NonNull
  public final FStatusBarPaddingLayout flContainerRoomPk;

  @NonNull
  public final FrameLayout flContainerRoomPkBackground;

  @NonNull
  public final FrameLayout flContainerRoomVideo;

  /**
   * A nested binding for the included layout, so its children are reached through that class
   * rather than through this one.
   */
  @NonNull
  public final IncludeLiveLayoutCreatorBinding includeScrollLayout;

  @NonNull
  public final FStatusBarPaddingLayout viewCloseRoom;

  /**
   * Only bind calls this, so all seven references are non-null by the time it runs.
   */
  private ViewRoomPageVideoCreatorBinding(@NonNull FrameLayout rootView,
      @NonNull RoomBottomExtendControl controlBottomExtend,
      @NonNull FStatusBarPaddingLayout flContainerRoomLinkMic,
      @NonNull FStatusBarPaddingLayout flContainerRoomPk,
      @NonNull FrameLayout flContainerRoomPkBackground, @NonNull FrameLayout flContainerRoomVideo,
      @NonNull IncludeLiveLayoutCreatorBinding includeScrollLayout,
      @NonNull FStatusBarPaddingLayout viewCloseRoom) {
    this.rootView = rootView;
    this.controlBottomExtend = controlBottomExtend;
    this.flContainerRoomLinkMic = flContainerRoomLinkMic;
    this.flContainerRoomPk = flContainerRoomPk;
    this.flContainerRoomPkBackground = flContainerRoomPkBackground;
    this.flContainerRoomVideo = flContainerRoomVideo;
    this.includeScrollLayout = includeScrollLayout;
    this.viewCloseRoom = viewCloseRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPageVideoCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPageVideoCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams, while attachToRoot false keeps the return value the
    // inflated root; attaching happens next by hand, and a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.view_room_page_video_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPageVideoCreatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are seven lookups in field order; breaking out leaves id at the failing one, so views
    // already found are discarded and later ones are never checked.
    missingId: {
      id = R.id.control_bottom_extend;
      RoomBottomExtendControl controlBottomExtend = ViewBindings.findChildViewById(rootView, id);
      if (controlBottomExtend == null) {
        break missingId;
      }

      id = R.id.fl_container_room_link_mic;
      FStatusBarPaddingLayout flContainerRoomLinkMic = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomLinkMic == null) {
        break missingId;
      }

      id = R.id.fl_container_room_pk;
      FStatusBarPaddingLayout flContainerRoomPk = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomPk == null) {
        break missingId;
      }

      id = R.id.fl_container_room_pk_background;
      FrameLayout flContainerRoomPkBackground = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomPkBackground == null) {
        break missingId;
      }

      id = R.id.fl_container_room_video;
      FrameLayout flContainerRoomVideo = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomVideo == null) {
        break missingId;
      }

      id = R.id.include_scroll_layout;
      View includeScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeScrollLayout == null) {
        break missingId;
      }
      // Called only once the include root exists; the nested class resolves the included children
      // itself.
      IncludeLiveLayoutCreatorBinding binding_includeScrollLayout = IncludeLiveLayoutCreatorBinding.bind(includeScrollLayout);

      id = R.id.view_close_room;
      FStatusBarPaddingLayout viewCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseRoom == null) {
        break missingId;
      }

      // Three arguments share the FStatusBarPaddingLayout type and two share FrameLayout, so a
      // swap between them would still compile; the order must follow the constructor's parameter
      // list.
      return new ViewRoomPageVideoCreatorBinding((FrameLayout) rootView, controlBottomExtend,
          flContainerRoomLinkMic, flContainerRoomPk, flContainerRoomPkBackground, flContainerRoomVideo,
          binding_includeScrollLayout, viewCloseRoom);
    }
    // For example, a missing fl_container_room_pk leaves that id set, and the message ends with
    // its package-qualified name, such as pkg:id/fl_container_room_pk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
