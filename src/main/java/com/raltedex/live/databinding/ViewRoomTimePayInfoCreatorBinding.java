/*
 * Finds four required views in view_room_time_pay_info_creator, one LinearLayout and three
 * TextViews, beneath a LinearLayout root. inflate creates the hierarchy and then calls bind, which
 * resolves the children in a fixed sequence. bind returns a binding only if each child is present,
 * and otherwise throws naming the first ID not found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewRoomTimePayInfoCreatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayCountDown;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayCountDown;

  @NonNull
  public final TextView tvWatchNumber;

  /**
   * Private, so bind, which null-checks every argument first, is the only way to obtain an
   * instance.
   */
  private ViewRoomTimePayInfoCreatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayCountDown, @NonNull TextView tvMoney,
      @NonNull TextView tvPayCountDown, @NonNull TextView tvWatchNumber) {
    this.rootView = rootView;
    this.llPayCountDown = llPayCountDown;
    this.tvMoney = tvMoney;
    this.tvPayCountDown = tvPayCountDown;
    this.tvWatchNumber = tvWatchNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomTimePayInfoCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the result is detached, and its root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomTimePayInfoCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that root stays the layout's own top view, which bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_room_time_pay_info_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomTimePayInfoCreatorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_pay_count_down;
      LinearLayout llPayCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llPayCountDown == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_count_down;
      TextView tvPayCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCountDown == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView tvWatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      // Cast to LinearLayout to match getRoot; any other root type throws ClassCastException here.
      return new ViewRoomTimePayInfoCreatorBinding((LinearLayout) rootView, llPayCountDown, tvMoney,
          tvPayCountDown, tvWatchNumber);
    }
    // For example, without tv_watch_number the first three lookups pass, and the message carries
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
