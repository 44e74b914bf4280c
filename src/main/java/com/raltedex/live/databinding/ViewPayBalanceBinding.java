/*
 * Binds a LinearLayout-rooted layout containing a FrameLayout and two FTabUnderline views. The
 * inflate overloads inflate the layout, optionally add it to a parent, and then call bind. bind
 * resolves the three children in order and builds the binding only when none is missing. If one is
 * absent, the method throws a NullPointerException that names the resource ID of the first absent
 * child.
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
import com.sd.lib.selection.views.FTabUnderline;

public final class ViewPayBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flListContent;

  @NonNull
  public final FTabUnderline tabChargeRecord;

  @NonNull
  public final FTabUnderline tabPayRecord;

  /**
   * Reachable only through bind, so no field is ever set to null.
   */
  private ViewPayBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flListContent, @NonNull FTabUnderline tabChargeRecord,
      @NonNull FTabUnderline tabPayRecord) {
    this.rootView = rootView;
    this.flListContent = flListContent;
    this.tabChargeRecord = tabChargeRecord;
    this.tabPayRecord = tabPayRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater means a true attachToParent needs
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_pay_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayBalanceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // The lookup order fl_list_content, tab_charge_record, tab_pay_record fixes which ID is
    // reported; with both tabs missing, the message names tab_charge_record.
    missingId: {
      id = R.id.fl_list_content;
      FrameLayout flListContent = ViewBindings.findChildViewById(rootView, id);
      if (flListContent == null) {
        break missingId;
      }

      id = R.id.tab_charge_record;
      FTabUnderline tabChargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabChargeRecord == null) {
        break missingId;
      }

      id = R.id.tab_pay_record;
      FTabUnderline tabPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabPayRecord == null) {
        break missingId;
      }

      // Casting the root happens after the lookups, so a root that is not a LinearLayout throws a
      // ClassCastException only once all three children have been found.
      return new ViewPayBalanceBinding((LinearLayout) rootView, flListContent, tabChargeRecord,
          tabPayRecord);
    }
    // Converts the failing ID from the labeled block into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
