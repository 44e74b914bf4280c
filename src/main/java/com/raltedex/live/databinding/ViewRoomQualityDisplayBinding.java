/*
 * Finds five required child views in the view_room_quality_display layout and holds them, with the
 * LinearLayout root, in final fields. Both inflate overloads build the view tree and hand it to
 * bind. bind looks the children up by resource ID in a fixed order and constructs the binding only
 * when every lookup succeeds, so callers can use the fields without null checks.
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

public final class ViewRoomQualityDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDownSpeed;

  @NonNull
  public final LinearLayout llUpSpeed;

  @NonNull
  public final TextView tvDownSpeed;

  @NonNull
  public final TextView tvUpArrow;

  @NonNull
  public final TextView tvUpSpeed;

  private ViewRoomQualityDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDownSpeed, @NonNull LinearLayout llUpSpeed,
      @NonNull TextView tvDownSpeed, @NonNull TextView tvUpArrow, @NonNull TextView tvUpSpeed) {
    this.rootView = rootView;
    this.llDownSpeed = llDownSpeed;
    this.llUpSpeed = llUpSpeed;
    this.tvDownSpeed = tvDownSpeed;
    this.tvUpArrow = tvUpArrow;
    this.tvUpSpeed = tvUpSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomQualityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomQualityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while the add is done below. With
    // attachToParent true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_room_quality_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomQualityDisplayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_down_speed;
      LinearLayout llDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llDownSpeed == null) {
        break missingId;
      }

      id = R.id.ll_up_speed;
      LinearLayout llUpSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llUpSpeed == null) {
        break missingId;
      }

      id = R.id.tv_down_speed;
      TextView tvDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSpeed == null) {
        break missingId;
      }

      id = R.id.tv_up_arrow;
      TextView tvUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpArrow == null) {
        break missingId;
      }

      id = R.id.tv_up_speed;
      TextView tvUpSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSpeed == null) {
        break missingId;
      }

      return new ViewRoomQualityDisplayBinding((LinearLayout) rootView, llDownSpeed, llUpSpeed,
          tvDownSpeed, tvUpArrow, tvUpSpeed);
    }
    // id still holds the ID that failed. For example, if tv_up_arrow is absent, the first three
    // lookups pass, the break leaves id as R.id.tv_up_arrow, and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
