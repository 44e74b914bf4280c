/*
 * Binds view_room_time_pay_info_viewer: a LinearLayout root with a LinearLayout and three
 * TextViews under fixed IDs. Both inflate overloads lead to bind, which checks each ID in turn.
 * bind constructs the binding with all four views or throws, so no field is ever null on a
 * returned binding.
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

public final class ViewRoomTimePayInfoViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayCountDown;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayCountDown;

  @NonNull
  public final TextView tvWatchTime;

  private ViewRoomTimePayInfoViewerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayCountDown, @NonNull TextView tvMoney,
      @NonNull TextView tvPayCountDown, @NonNull TextView tvWatchTime) {
    this.rootView = rootView;
    this.llPayCountDown = llPayCountDown;
    this.tvMoney = tvMoney;
    this.tvPayCountDown = tvPayCountDown;
    this.tvWatchTime = tvWatchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomTimePayInfoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomTimePayInfoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The inflater does not attach, so root stays the
    // layout's top view for bind, and addView runs below only when requested, needing a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_room_time_pay_info_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomTimePayInfoViewerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      // ll_pay_count_down is checked first, so it is the ID reported when it and any later child
      // are both missing.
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

      id = R.id.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ViewRoomTimePayInfoViewerBinding((LinearLayout) rootView, llPayCountDown, tvMoney,
          tvPayCountDown, tvWatchTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
