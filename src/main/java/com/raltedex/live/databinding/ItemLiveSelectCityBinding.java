/*
 * Binds item_live_select_city, whose root is a FrameLayout, to a RelativeLayout relContainer and
 * two TextViews, tvCitySelected and tvNumber. inflate builds the tree and calls bind. bind
 * resolves rel_container, tv_city_selected and tv_number in that order. It stops at the first
 * missing one with a NullPointerException naming it. getRoot returns the FrameLayout type, so
 * callers get that type without casting.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ItemLiveSelectCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final TextView tvCitySelected;

  @NonNull
  public final TextView tvNumber;

  private ItemLiveSelectCityBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout relContainer, @NonNull TextView tvCitySelected,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.relContainer = relContainer;
    this.tvCitySelected = tvCitySelected;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false means the root gets layout parameters from parent. addView
    // below attaches it only when requested.
    View root = inflater.inflate(R.layout.item_live_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSelectCityBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.rel_container;
      RelativeLayout relContainer = ViewBindings.findChildViewById(rootView, id);
      if (relContainer == null) {
        break missingId;
      }

      id = R.id.tv_city_selected;
      TextView tvCitySelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySelected == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast here is to FrameLayout, matching the root type of this layout. Any other root
      // would throw ClassCastException.
      return new ItemLiveSelectCityBinding((FrameLayout) rootView, relContainer, tvCitySelected,
          tvNumber);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
