/*
 * Binds the view_send_gift_graffiti layout: a LinearLayout root with a gift title container, a
 * bottom bar view and a gift tab view. inflate creates the tree and delegates to bind, which
 * resolves the three children by ID and only then calls the private constructor. A missing child
 * stops binding with a NullPointerException naming the first absent ID.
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
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftBottomView;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftTabView;

public final class ViewSendGiftGraffitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerGiftTitle;

  @NonNull
  public final SendGiftBottomView viewBottom;

  @NonNull
  public final SendGiftTabView vpgGiftTab;

  private ViewSendGiftGraffitiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerGiftTitle, @NonNull SendGiftBottomView viewBottom,
      @NonNull SendGiftTabView vpgGiftTab) {
    this.rootView = rootView;
    this.llContainerGiftTitle = llContainerGiftTitle;
    this.viewBottom = viewBottom;
    this.vpgGiftTab = vpgGiftTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendGiftGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it. A parent
   * given with false only supplies layout params.
   */
  @NonNull
  public static ViewSendGiftGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_gift_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendGiftGraffitiBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_container_gift_title;
      LinearLayout llContainerGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (llContainerGiftTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      SendGiftBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // vpg_gift_tab is checked last, so it is reported only if the title container and the bottom
      // view were both found.
      id = R.id.vpg_gift_tab;
      SendGiftTabView vpgGiftTab = ViewBindings.findChildViewById(rootView, id);
      if (vpgGiftTab == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else the cast throws ClassCastException.
      return new ViewSendGiftGraffitiBinding((LinearLayout) rootView, llContainerGiftTitle,
          viewBottom, vpgGiftTab);
    }
    // id holds whichever of the three IDs failed, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
