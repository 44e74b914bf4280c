/*
 * Wraps the view_room_page_party_creator layout, a FrameLayout root with three required views and
 * one included layout. bind resolves the views by id in a fixed order. For the include, it hands
 * the found view to IncludeLiveLayoutCreatorPartyBinding.bind and stores the result in
 * includeScrollLayout. Inflate creates the layout and routes through the same bind, so both paths
 * run the same checks.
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
import com.sd.lib.systemui.statusbar.view.FStatusBarPaddingLayout;

public final class ViewRoomPagePartyCreatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoomBottomExtendControl controlBottomExtend;

  /**
   * Stores the result of the nested bind call, not the included View itself.
   */
  @NonNull
  public final IncludeLiveLayoutCreatorPartyBinding includeScrollLayout;

  @NonNull
  public final ImageView ivPartyBackgroundImage;

  @NonNull
  public final FStatusBarPaddingLayout viewCloseRoom;

  private ViewRoomPagePartyCreatorBinding(@NonNull FrameLayout rootView,
      @NonNull RoomBottomExtendControl controlBottomExtend,
      @NonNull IncludeLiveLayoutCreatorPartyBinding includeScrollLayout,
      @NonNull ImageView ivPartyBackgroundImage,
      @NonNull FStatusBarPaddingLayout viewCloseRoom) {
    this.rootView = rootView;
    this.controlBottomExtend = controlBottomExtend;
    this.includeScrollLayout = includeScrollLayout;
    this.ivPartyBackgroundImage = ivPartyBackgroundImage;
    this.viewCloseRoom = viewCloseRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPagePartyCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPagePartyCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attaching to parent
    // is done afterwards only when requested.
    View root = inflater.inflate(R.layout.view_room_page_party_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPagePartyCreatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.control_bottom_extend;
      RoomBottomExtendControl controlBottomExtend = ViewBindings.findChildViewById(rootView, id);
      if (controlBottomExtend == null) {
        break missingId;
      }

      id = R.id.include_scroll_layout;
      // Looked up as a plain View because only its presence is checked here; its type is left to
      // the nested bind call below.
      View includeScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeScrollLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception the nested bind throws surfaces before
      // iv_party_background_image or view_close_room are checked. It does not change id, so such a
      // failure does not come out as this method's missing-view message.
      IncludeLiveLayoutCreatorPartyBinding binding_includeScrollLayout = IncludeLiveLayoutCreatorPartyBinding.bind(includeScrollLayout);

      id = R.id.iv_party_background_image;
      ImageView ivPartyBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyBackgroundImage == null) {
        break missingId;
      }

      id = R.id.view_close_room;
      FStatusBarPaddingLayout viewCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseRoom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout.
      return new ViewRoomPagePartyCreatorBinding((FrameLayout) rootView, controlBottomExtend,
          binding_includeScrollLayout, ivPartyBackgroundImage, viewCloseRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
