/*
 * Holds typed references to the root LinearLayout and six child views of the
 * view_send_gift_graffiti_menu layout, so callers can reach them without their own lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind finds each child by id and
 * builds the binding only when all six are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find. Fields are final and set once in the private constructor,
 * so a binding keeps referring to the tree it was built from.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewSendGiftGraffitiMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final FrameLayout viewMenuClose;

  @NonNull
  public final FrameLayout viewMenuDelete;

  @NonNull
  public final FrameLayout viewMenuRevoke;

  private ViewSendGiftGraffitiMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull TextView tvPrice, @NonNull TextView tvTips,
      @NonNull FrameLayout viewMenuClose, @NonNull FrameLayout viewMenuDelete,
      @NonNull FrameLayout viewMenuRevoke) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.viewMenuClose = viewMenuClose;
    this.viewMenuDelete = viewMenuDelete;
    this.viewMenuRevoke = viewMenuRevoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendGiftGraffitiMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendGiftGraffitiMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching. Attaching is then done below, so attachToParent true with a null parent
    // reaches addView on null.
    View root = inflater.inflate(R.layout.view_send_gift_graffiti_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendGiftGraffitiMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if ll_price and tv_price were both absent, the message
      // names ll_price only.
      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_menu_close;
      FrameLayout viewMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuClose == null) {
        break missingId;
      }

      id = R.id.view_menu_delete;
      FrameLayout viewMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuDelete == null) {
        break missingId;
      }

      id = R.id.view_menu_revoke;
      FrameLayout viewMenuRevoke = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuRevoke == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ViewSendGiftGraffitiMenuBinding((LinearLayout) rootView, llPrice, tvPrice, tvTips,
          viewMenuClose, viewMenuDelete, viewMenuRevoke);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
