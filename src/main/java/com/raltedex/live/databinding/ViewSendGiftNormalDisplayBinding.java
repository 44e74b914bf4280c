/*
 * Binds the view_send_gift_normal_display layout, whose root is a RelativeLayout, to three typed
 * child references: a plain close View, a SendGiftGraffitiGiftTipsView and a SendGiftView. The
 * inflate overloads create the tree and pass it to bind. bind resolves the three ids in order and
 * either builds the binding or throws a NullPointerException naming the first id not found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftGraffitiGiftTipsView;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftView;

public final class ViewSendGiftNormalDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewClose;

  @NonNull
  public final SendGiftGraffitiGiftTipsView viewGraffitiGiftTips;

  @NonNull
  public final SendGiftView viewSendGift;

  private ViewSendGiftNormalDisplayBinding(@NonNull RelativeLayout rootView, @NonNull View viewClose,
      @NonNull SendGiftGraffitiGiftTipsView viewGraffitiGiftTips,
      @NonNull SendGiftView viewSendGift) {
    this.rootView = rootView;
    this.viewClose = viewClose;
    this.viewGraffitiGiftTips = viewGraffitiGiftTips;
    this.viewSendGift = viewSendGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendGiftNormalDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendGiftNormalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_gift_normal_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendGiftNormalDisplayBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.view_close;
      // Typed as plain View, so any widget class carrying view_close in the layout satisfies this
      // lookup.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_graffiti_gift_tips;
      // findChildViewById infers its return type from the assignment. If the view with this id is
      // of another class, the implicit cast fails with ClassCastException rather than returning
      // null.
      SendGiftGraffitiGiftTipsView viewGraffitiGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (viewGraffitiGiftTips == null) {
        break missingId;
      }

      id = R.id.view_send_gift;
      SendGiftView viewSendGift = ViewBindings.findChildViewById(rootView, id);
      if (viewSendGift == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast requires a RelativeLayout root.
      return new ViewSendGiftNormalDisplayBinding((RelativeLayout) rootView, viewClose,
          viewGraffitiGiftTips, viewSendGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
