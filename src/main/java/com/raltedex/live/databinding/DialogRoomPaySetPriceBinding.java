/*
 * Binds the dialog_room_pay_set_price layout, exposing a text input and a
 * LiveStringDiamondTextView under a LinearLayout root. inflate creates the tree and passes its
 * root to bind. bind finds et_diamond and then tv_pay_way, failing with a NullPointerException
 * that names the first one missing.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveStringDiamondTextView;

public final class DialogRoomPaySetPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDiamond;

  @NonNull
  public final LiveStringDiamondTextView tvPayWay;

  private DialogRoomPaySetPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDiamond, @NonNull LiveStringDiamondTextView tvPayWay) {
    this.rootView = rootView;
    this.etDiamond = etDiamond;
    this.tvPayWay = tvPayWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPaySetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPaySetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_room_pay_set_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPaySetPriceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, which lets the shared throw below name whichever view was
    // missing.
    missingId: {
      id = R.id.et_diamond;
      EditText etDiamond = ViewBindings.findChildViewById(rootView, id);
      if (etDiamond == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      // The result is cast to LiveStringDiamondTextView at this assignment. A view with this ID of
      // another class raises ClassCastException rather than the missing-view error.
      LiveStringDiamondTextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogRoomPaySetPriceBinding((LinearLayout) rootView, etDiamond, tvPayWay);
    }
    // Reached only by break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
