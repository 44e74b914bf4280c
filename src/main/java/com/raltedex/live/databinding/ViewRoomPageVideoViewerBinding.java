/*
 * Binds the view_room_page_video_viewer layout to typed fields so callers can reach its child
 * views without repeated lookups. Either inflate overload inflates the layout and hands the root
 * to bind, or a caller can call bind directly on a view already inflated from this layout. bind
 * looks up each required child in a fixed order and wraps the included scroll layout in its own
 * binding. Only then does it build the immutable instance; the first child it cannot find aborts
 * the whole bind with a NullPointerException naming that id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_bottom_extend.bvc_control.RoomBottomExtendControl;
import com.sd.lib.swipemenu.FSwipeMenu;
import com.sd.lib.systemui.statusbar.view.FStatusBarPaddingLayout;

public final class ViewRoomPageVideoViewerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  private final FrameLayout rootView;

  public final RoomBottomExtendControl controlBottomExtend;

  public final FStatusBarPaddingLayout flContainerRoomLinkMic;

  public final FrameLayout flContainerRoomPayCover;

  public final FrameLayout flContainerRoomPayPreview;

  public final FStatusBarPaddingLayout flContainerRoomPk;

  public final FrameLayout flContainerRoomPkBackground;

  public final FrameLayout flContainerRoomResult;

  public final FrameLayout flContainerRoomVideo;

  public final FrameLayout flContainerRoomVideoTopUi;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included layout's root under
   * this id and passes it to IncludeLiveLayoutViewerBinding.bind, so that layout's children are
   * reached through this field.
   */
  public final IncludeLiveLayoutViewerBinding includeScrollLayout;

  public final FrameLayout libSwipemenuContent;

  public final FrameLayout libSwipemenuMenuLeft;

  public final FrameLayout viewClickLight;

  public final ImageView viewFullScreenBack;

  public final FSwipeMenu viewSwipeMenu;

  /**
   * Private so that instances come only from bind, which has already found every child view before
   * calling it.
   */
  private ViewRoomPageVideoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull RoomBottomExtendControl controlBottomExtend,
      @NonNull FStatusBarPaddingLayout flContainerRoomLinkMic,
      @NonNull FrameLayout flContainerRoomPayCover,
      @NonNull FrameLayout flContainerRoomPayPreview,
      @NonNull FStatusBarPaddingLayout flContainerRoomPk,
      @NonNull FrameLayout flContainerRoomPkBackground,
      @NonNull FrameLayout flContainerRoomResult, @NonNull FrameLayout flContainerRoomVideo,
      @NonNull FrameLayout flContainerRoomVideoTopUi,
      @NonNull IncludeLiveLayoutViewerBinding includeScrollLayout,
      @NonNull FrameLayout libSwipemenuContent, @NonNull FrameLayout libSwipemenuMenuLeft,
      @NonNull FrameLayout viewClickLight, @NonNull ImageView viewFullScreenBack,
      @NonNull FSwipeMenu viewSwipeMenu) {
    this.rootView = rootView;
    this.controlBottomExtend = controlBottomExtend;
    this.flContainerRoomLinkMic = flContainerRoomLinkMic;
    this.flContainerRoomPayCover = flContainerRoomPayCover;
    this.flContainerRoomPayPreview = flContainerRoomPayPreview;
    this.flContainerRoomPk = flContainerRoomPk;
    this.flContainerRoomPkBackground = flContainerRoomPkBackground;
    this.flContainerRoomResult = flContainerRoomResult;
    this.flContainerRoomVideo = flContainerRoomVideo;
    this.flContainerRoomVideoTopUi = flContainerRoomVideoTopUi;
    this.includeScrollLayout = includeScrollLayout;
    this.libSwipemenuContent = libSwipemenuContent;
    this.libSwipemenuMenuLeft = libSwipemenuMenuLeft;
    this.viewClickLight = viewClickLight;
    this.viewFullScreenBack = viewFullScreenBack;
    this.viewSwipeMenu = viewSwipeMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to one itself.
   */
  @NonNull
  public static ViewRoomPageVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPageVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so parent only supplies the root's layout
    // params and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_room_page_video_viewer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; each lookup goes through
   * ViewBindings.findChildViewById, which searches below the root rather than the root itself.
   */
  @NonNull
  public static ViewRoomPageVideoViewerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it naming exactly
    // the absent view; for example, if only fl_container_room_pk is missing, the first four
    // lookups succeed, id is set to that view's id, and the message below names it.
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

      id = R.id.fl_container_room_pay_cover;
      FrameLayout flContainerRoomPayCover = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomPayCover == null) {
        break missingId;
      }

      id = R.id.fl_container_room_pay_preview;
      FrameLayout flContainerRoomPayPreview = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomPayPreview == null) {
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

      id = R.id.fl_container_room_result;
      FrameLayout flContainerRoomResult = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomResult == null) {
        break missingId;
      }

      id = R.id.fl_container_room_video;
      FrameLayout flContainerRoomVideo = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomVideo == null) {
        break missingId;
      }

      id = R.id.fl_container_room_video_top_ui;
      FrameLayout flContainerRoomVideoTopUi = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomVideoTopUi == null) {
        break missingId;
      }

      id = R.id.include_scroll_layout;
      View includeScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeScrollLayout == null) {
        break missingId;
      }
      // The included root is wrapped as soon as it is found, before the remaining lookups run.
      IncludeLiveLayoutViewerBinding binding_includeScrollLayout = IncludeLiveLayoutViewerBinding.bind(includeScrollLayout);

      id = R.id.lib_swipemenu_content;
      FrameLayout libSwipemenuContent = ViewBindings.findChildViewById(rootView, id);
      if (libSwipemenuContent == null) {
        break missingId;
      }

      id = R.id.lib_swipemenu_menu_left;
      FrameLayout libSwipemenuMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (libSwipemenuMenuLeft == null) {
        break missingId;
      }

      id = R.id.view_click_light;
      FrameLayout viewClickLight = ViewBindings.findChildViewById(rootView, id);
      if (viewClickLight == null) {
        break missingId;
      }

      id = R.id.view_full_screen_back;
      ImageView viewFullScreenBack = ViewBindings.findChildViewById(rootView, id);
      if (viewFullScreenBack == null) {
        break missingId;
      }

      id = R.id.view_swipe_menu;
      FSwipeMenu viewSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeMenu == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the constructor stores the nested binding,
      // not the raw included view.
      return new ViewRoomPageVideoViewerBinding((FrameLayout) rootView, controlBottomExtend,
          flContainerRoomLinkMic, flContainerRoomPayCover, flContainerRoomPayPreview,
          flContainerRoomPk, flContainerRoomPkBackground, flContainerRoomResult,
          flContainerRoomVideo, flContainerRoomVideoTopUi, binding_includeScrollLayout,
          libSwipemenuContent, libSwipemenuMenuLeft, viewClickLight, viewFullScreenBack,
          viewSwipeMenu);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
