/*
 * Holds the two required child views of view_room_send_gift_display, one
 * SendGiftGraffitiDisplayView and one SendGiftNormalDisplayView, under a FrameLayout root. bind
 * looks them up in that order and builds the binding only when both exist. inflate builds the tree
 * first and then runs bind on it.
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
import com.raltedex.module_live.room.module_send_gift.bvc_view.SendGiftGraffitiDisplayView;
import com.raltedex.module_live.room.module_send_gift.bvc_view.SendGiftNormalDisplayView;

public final class ViewRoomSendGiftDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SendGiftGraffitiDisplayView viewGraffitiDisplay;

  @NonNull
  public final SendGiftNormalDisplayView viewNormalDisplay;

  private ViewRoomSendGiftDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull SendGiftGraffitiDisplayView viewGraffitiDisplay,
      @NonNull SendGiftNormalDisplayView viewNormalDisplay) {
    this.rootView = rootView;
    this.viewGraffitiDisplay = viewGraffitiDisplay;
    this.viewNormalDisplay = viewNormalDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSendGiftDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is known yet; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSendGiftDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only provides layout params at this step. The add happens in the
    // next branch and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_room_send_gift_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSendGiftDisplayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.view_graffiti_display;
      // findChildViewById returns the type of the variable it is assigned to. If the view under
      // this ID has another class, the assignment fails with ClassCastException rather than the
      // missing-ID error.
      SendGiftGraffitiDisplayView viewGraffitiDisplay = ViewBindings.findChildViewById(rootView, id);
      if (viewGraffitiDisplay == null) {
        break missingId;
      }

      id = R.id.view_normal_display;
      SendGiftNormalDisplayView viewNormalDisplay = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalDisplay == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewRoomSendGiftDisplayBinding((FrameLayout) rootView, viewGraffitiDisplay,
          viewNormalDisplay);
    }
    // With two lookups, the reported ID is view_graffiti_display when that one is absent, and
    // view_normal_display otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
