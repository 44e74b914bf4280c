/*
 * Binds the view_send_gift_graffiti_display layout, a RelativeLayout root holding a selected-gift
 * image, a graffiti gesture layout, a start-tips row and a single-gift send view. inflate builds
 * the tree and passes it to bind, which resolves these four children by ID in order. The private
 * constructor runs only after all lookups succeed; otherwise bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftSingleView;
import com.sd.lib.graffiti_image.GraffitiImageGestureLayout;

public final class ViewSendGiftGraffitiDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectedGift;

  @NonNull
  public final GraffitiImageGestureLayout viewGraffitiGesture;

  @NonNull
  public final LinearLayout viewGraffitiStartTips;

  @NonNull
  public final SendGiftSingleView viewSendGift;

  /**
   * The root is kept as a RelativeLayout, matching the type getRoot returns and the cast in bind.
   */
  private ViewSendGiftGraffitiDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedGift, @NonNull GraffitiImageGestureLayout viewGraffitiGesture,
      @NonNull LinearLayout viewGraffitiStartTips, @NonNull SendGiftSingleView viewSendGift) {
    this.rootView = rootView;
    this.ivSelectedGift = ivSelectedGift;
    this.viewGraffitiGesture = viewGraffitiGesture;
    this.viewGraffitiStartTips = viewGraffitiStartTips;
    this.viewSendGift = viewSendGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendGiftGraffitiDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. When it is given with attach false, it only
   * supplies layout params to the inflated root.
   */
  @NonNull
  public static ViewSendGiftGraffitiDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_gift_graffiti_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendGiftGraffitiDisplayBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_selected_gift;
      ImageView ivSelectedGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedGift == null) {
        break missingId;
      }

      id = R.id.view_graffiti_gesture;
      // The assignment casts the found view to GraffitiImageGestureLayout, so a different view
      // class under view_graffiti_gesture throws ClassCastException here, not the missing-view
      // exception.
      GraffitiImageGestureLayout viewGraffitiGesture = ViewBindings.findChildViewById(rootView, id);
      if (viewGraffitiGesture == null) {
        break missingId;
      }

      id = R.id.view_graffiti_start_tips;
      LinearLayout viewGraffitiStartTips = ViewBindings.findChildViewById(rootView, id);
      if (viewGraffitiStartTips == null) {
        break missingId;
      }

      id = R.id.view_send_gift;
      SendGiftSingleView viewSendGift = ViewBindings.findChildViewById(rootView, id);
      if (viewSendGift == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ViewSendGiftGraffitiDisplayBinding((RelativeLayout) rootView, ivSelectedGift,
          viewGraffitiGesture, viewGraffitiStartTips, viewSendGift);
    }
    // If both view_graffiti_start_tips and view_send_gift are missing, the message names
    // view_graffiti_start_tips, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
