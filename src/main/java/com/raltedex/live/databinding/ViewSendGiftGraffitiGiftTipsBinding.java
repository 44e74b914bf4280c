/*
 * Binds the view_send_gift_graffiti_gift_tips layout, a FrameLayout root with a back row found by
 * ID. inflate builds the tree and hands it to bind. Only ll_back is looked up; viewClickEnterMode
 * is the root itself, so the binding exposes the root both through getRoot and through that field.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewSendGiftGraffitiGiftTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final FrameLayout viewClickEnterMode;

  private ViewSendGiftGraffitiGiftTipsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBack, @NonNull FrameLayout viewClickEnterMode) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.viewClickEnterMode = viewClickEnterMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendGiftGraffitiGiftTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static ViewSendGiftGraffitiGiftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_gift_graffiti_gift_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendGiftGraffitiGiftTipsBinding bind(@NonNull View rootView) {
    int id;
    // Only the ll_back lookup can jump out of this block, so the message can only name ll_back.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // No search is done for this field: the root is reused, and a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout viewClickEnterMode = (FrameLayout) rootView;

      return new ViewSendGiftGraffitiGiftTipsBinding((FrameLayout) rootView, llBack,
          viewClickEnterMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
