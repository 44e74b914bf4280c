/*
 * Binds the mobile-and-password layout to its eight required child views, found by id below a
 * LinearLayout root. Calls move from either inflate overload into bind, which resolves the
 * children in a fixed order and passes them to the private constructor. If any child is missing,
 * bind throws an exception naming the first missing id instead of returning a partly filled
 * binding. The resulting object is immutable and exposes its root through getRoot.
 */
package com.raltedex.live.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.login.R;

public final class LoginViewMobilePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final LinearLayout llImageCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  /**
   * Only bind invokes this, and only once every argument has passed its null check.
   */
  private LoginViewMobilePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etImageCode, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull ImageView ivImageCode, @NonNull LinearLayout llImageCode,
      @NonNull TextView tvCountry, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etImageCode = etImageCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivImageCode = ivImageCode;
    this.llImageCode = llImageCode;
    this.tvCountry = tvCountry;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewMobilePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root is detached and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewMobilePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own root and not the
    // parent. When attachToParent is true, the next step calls addView on parent, which therefore
    // must not be null.
    View root = inflater.inflate(R.layout.login_view_mobile_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewMobilePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView. Because the search stops at the first
      // null, the order of these blocks fixes which missing id appears in the error.
      id = R.id.et_image_code;
      EditText etImageCode = ViewBindings.findChildViewById(rootView, id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.ll_image_code;
      LinearLayout llImageCode = ViewBindings.findChildViewById(rootView, id);
      if (llImageCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root passed to bind
      // raises ClassCastException here.
      return new LoginViewMobilePasswordBinding((LinearLayout) rootView, etImageCode, etMobile,
          etPassword, ivImageCode, llImageCode, tvCountry, tvForgetPassword, tvLogin);
    }
    // id holds the value set just before the failing lookup. For example, if tv_forget_password is
    // missing, id equals R.id.tv_forget_password and its full resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
