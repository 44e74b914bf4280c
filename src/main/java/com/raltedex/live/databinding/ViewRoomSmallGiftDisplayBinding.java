/*
 * Binds view_room_small_gift_display, a LinearLayout root holding two SmallGiftPlayView children
 * under view_play0 and view_play1. inflate produces the tree and bind resolves both children, so a
 * returned binding has both references set.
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
import com.raltedex.module_live.room.module_small_gift.appview.SmallGiftPlayView;

public final class ViewRoomSmallGiftDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallGiftPlayView viewPlay0;

  @NonNull
  public final SmallGiftPlayView viewPlay1;

  private ViewRoomSmallGiftDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull SmallGiftPlayView viewPlay0, @NonNull SmallGiftPlayView viewPlay1) {
    this.rootView = rootView;
    this.viewPlay0 = viewPlay0;
    this.viewPlay1 = viewPlay1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSmallGiftDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSmallGiftDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the root is added to parent just
    // after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_room_small_gift_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSmallGiftDisplayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.view_play0;
      // Both play views share one type, so only their IDs tell them apart: view_play0 lands in
      // viewPlay0 and view_play1 in viewPlay1.
      SmallGiftPlayView viewPlay0 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay0 == null) {
        break missingId;
      }

      id = R.id.view_play1;
      SmallGiftPlayView viewPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay1 == null) {
        break missingId;
      }

      return new ViewRoomSmallGiftDisplayBinding((LinearLayout) rootView, viewPlay0, viewPlay1);
    }
    // If view_play0 is absent, view_play1 is never checked and the message names view_play0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
