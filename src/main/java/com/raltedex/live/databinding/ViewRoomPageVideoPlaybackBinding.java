/*
 * Gives typed access to view_room_page_video_playback through ten required children under a
 * FrameLayout root: seven FrameLayouts, an ImageView, an FSwipeMenu, and the include_scroll_layout
 * subtree held as an IncludeLiveLayoutPlaybackBinding. The inflate overloads build the tree and
 * call bind. bind looks up each id in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first absent view ends bind with a NullPointerException that names
 * its resource, and later ids are left unchecked.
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
import com.sd.lib.swipemenu.FSwipeMenu;

public final class ViewRoomPageVideoPlaybackBinding implements ViewBinding {
  /**
   * bind casts the passed root to FrameLayout, so a root of any other type throws a
   * ClassCastException instead of yielding a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerRoomPayCover;

  @NonNull
  public final FrameLayout flContainerRoomPayPreview;

  @NonNull
  public final FrameLayout flContainerRoomVideo;

  @NonNull
  public final FrameLayout flContainerRoomVideoTopUi;

  /**
   * A nested binding rather than a view; the included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final IncludeLiveLayoutPlaybackBinding includeScrollLayout;

  /**
   * Found under the same root as viewSwipeMenu; bind checks only that each view exists, not that
   * these containers sit inside the swipe menu.
   */
  @NonNull
  public final FrameLayout libSwipemenuContent;

  @NonNull
  public final FrameLayout libSwipemenuMenuLeft;

  @NonNull
  public final FrameLayout viewClickLight;

  @NonNull
  public final ImageView viewFullScreenBack;

  @NonNull
  public final FSwipeMenu viewSwipeMenu;

  /**
   * Private, so each instance comes from bind with all ten references already found and non-null.
   */
  private ViewRoomPageVideoPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerRoomPayCover,
      @NonNull FrameLayout flContainerRoomPayPreview, @NonNull FrameLayout flContainerRoomVideo,
      @NonNull FrameLayout flContainerRoomVideoTopUi,
      @NonNull IncludeLiveLayoutPlaybackBinding includeScrollLayout,
      @NonNull FrameLayout libSwipemenuContent, @NonNull FrameLayout libSwipemenuMenuLeft,
      @NonNull FrameLayout viewClickLight, @NonNull ImageView viewFullScreenBack,
      @NonNull FSwipeMenu viewSwipeMenu) {
    this.rootView = rootView;
    this.flContainerRoomPayCover = flContainerRoomPayCover;
    this.flContainerRoomPayPreview = flContainerRoomPayPreview;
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

  @NonNull
  public static ViewRoomPageVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached without LayoutParams from a parent, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPageVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root while a non-null parent still
    // shapes its LayoutParams; with attachToParent true, a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_room_page_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPageVideoPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order; for example, if view_click_light is missing, the seven views
    // before it have been found and discarded, the block exits with id set to
    // R.id.view_click_light, and view_full_screen_back and view_swipe_menu are never looked up.
    missingId: {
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
      // Runs only after the include root is found; the nested class then resolves the included
      // children itself.
      IncludeLiveLayoutPlaybackBinding binding_includeScrollLayout = IncludeLiveLayoutPlaybackBinding.bind(includeScrollLayout);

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

      // Seven arguments share the FrameLayout type, so swapping two of them would still compile;
      // the order must follow the constructor's parameter list.
      return new ViewRoomPageVideoPlaybackBinding((FrameLayout) rootView, flContainerRoomPayCover,
          flContainerRoomPayPreview, flContainerRoomVideo, flContainerRoomVideoTopUi,
          binding_includeScrollLayout, libSwipemenuContent, libSwipemenuMenuLeft, viewClickLight,
          viewFullScreenBack, viewSwipeMenu);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // message, such as pkg:id/view_click_light.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
