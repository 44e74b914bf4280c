/*
 * Binds a small list-item layout to its two required text views below a LinearLayout root. inflate
 * builds the view and passes it to bind, which either returns a fully populated binding or throws
 * with the id of the missing child.
 */
package com.raltedex.live.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.login.R;

public final class LoginItemChooseNationalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseCountry;

  @NonNull
  public final TextView tvCountryAreaCode;

  /**
   * Private so that only bind creates instances, after both lookups succeed.
   */
  private LoginItemChooseNationalityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChooseCountry, @NonNull TextView tvCountryAreaCode) {
    this.rootView = rootView;
    this.tvChooseCountry = tvChooseCountry;
    this.tvCountryAreaCode = tvCountryAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemChooseNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemChooseNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the item's own root. The following
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_item_choose_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemChooseNationalityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_choose_country;
      TextView tvChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountry == null) {
        break missingId;
      }

      // If tv_choose_country is found but this lookup returns null, the break leaves id set to
      // R.id.tv_country_area_code, and that is the name reported.
      id = R.id.tv_country_area_code;
      TextView tvCountryAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryAreaCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoginItemChooseNationalityBinding((LinearLayout) rootView, tvChooseCountry,
          tvCountryAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
