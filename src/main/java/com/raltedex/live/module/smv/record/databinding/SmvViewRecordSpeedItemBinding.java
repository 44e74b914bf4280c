/*
 * Binds the smv_view_record_speed_item layout, rooted at a LinearLayout, to its two required
 * children: the TextView tvSpeedItem and the FCircleCardView viewCircleWhite. Callers inflate
 * through either overload or pass an existing view to bind, which checks both children before
 * building the binding.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.common.view.FCircleCardView;
import com.raltedex.live.module.smv.record.R;

public final class SmvViewRecordSpeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeedItem;

  @NonNull
  public final FCircleCardView viewCircleWhite;

  private SmvViewRecordSpeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpeedItem, @NonNull FCircleCardView viewCircleWhite) {
    this.rootView = rootView;
    this.tvSpeedItem = tvSpeedItem;
    this.viewCircleWhite = viewCircleWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewRecordSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so this call always yields the layout
    // root for bind.
    View root = inflater.inflate(R.layout.smv_view_record_speed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordSpeedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_speed_item is checked before view_circle_white. When both are missing, the error names
      // only tv_speed_item.
      id = R.id.tv_speed_item;
      TextView tvSpeedItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedItem == null) {
        break missingId;
      }

      id = R.id.view_circle_white;
      FCircleCardView viewCircleWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleWhite == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the type of the layout root, and a different root throws
      // ClassCastException here.
      return new SmvViewRecordSpeedItemBinding((LinearLayout) rootView, tvSpeedItem, viewCircleWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
