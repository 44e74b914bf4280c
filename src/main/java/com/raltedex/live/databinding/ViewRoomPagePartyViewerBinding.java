/*
 * Gives typed access to the views of the view_room_page_party_viewer layout, so callers need no
 * repeated lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds five required children under that root, wraps the include_scroll_layout subtree in its own
 * IncludeLiveLayoutViewerPartyBinding, and passes everything to the private constructor. A binding
 * therefore exists only after every view has been found; a missing one ends bind with a
 * NullPointerException that names its id.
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

public final class ViewRoomPagePartyViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoomBottomExtendControl controlBottomExtend;

  @NonNull
  public final FrameLayout flContainerRoomResult;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's children are reached
   * through that object's own fields.
   */
  @NonNull
  public final IncludeLiveLayoutViewerPartyBinding includeScrollLayout;

  @NonNull
  public final ImageView ivPartyBackgroundImage;

  @NonNull
  public final FrameLayout viewClickLight;

  /**
   * Private, so every instance comes from bind, with each reference already checked non-null.
   */
  private ViewRoomPagePartyViewerBinding(@NonNull FrameLayout rootView,
      @NonNull RoomBottomExtendControl controlBottomExtend,
      @NonNull FrameLayout flContainerRoomResult,
      @NonNull IncludeLiveLayoutViewerPartyBinding includeScrollLayout,
      @NonNull ImageView ivPartyBackgroundImage, @NonNull FrameLayout viewClickLight) {
    this.rootView = rootView;
    this.controlBottomExtend = controlBottomExtend;
    this.flContainerRoomResult = flContainerRoomResult;
    this.includeScrollLayout = includeScrollLayout;
    this.ivPartyBackgroundImage = ivPartyBackgroundImage;
    this.viewClickLight = viewClickLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPagePartyViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from one and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPagePartyViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent, while a non-null parent still supplies matching LayoutParams; with attachToParent
    // true, a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_room_page_party_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPagePartyViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the block is left at the first null, so only the first
    // missing view is reported and the later ones are never checked.
    missingId: {
      id = R.id.control_bottom_extend;
      RoomBottomExtendControl controlBottomExtend = ViewBindings.findChildViewById(rootView, id);
      if (controlBottomExtend == null) {
        break missingId;
      }

      id = R.id.fl_container_room_result;
      FrameLayout flContainerRoomResult = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomResult == null) {
        break missingId;
      }

      id = R.id.include_scroll_layout;
      View includeScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeScrollLayout == null) {
        break missingId;
      }
      // Reached only once the include root has been found; the nested class then resolves the
      // included children itself.
      IncludeLiveLayoutViewerPartyBinding binding_includeScrollLayout = IncludeLiveLayoutViewerPartyBinding.bind(includeScrollLayout);

      id = R.id.iv_party_background_image;
      ImageView ivPartyBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyBackgroundImage == null) {
        break missingId;
      }

      id = R.id.view_click_light;
      FrameLayout viewClickLight = ViewBindings.findChildViewById(rootView, id);
      if (viewClickLight == null) {
        break missingId;
      }

      return new ViewRoomPagePartyViewerBinding((FrameLayout) rootView, controlBottomExtend,
          flContainerRoomResult, binding_includeScrollLayout, ivPartyBackgroundImage,
          viewClickLight);
    }
    // Turns the id left by the failed lookup into its resource name; for example, a missing
    // fl_container_room_result gives a message ending in the package-qualified form
    // pkg:id/fl_container_room_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
