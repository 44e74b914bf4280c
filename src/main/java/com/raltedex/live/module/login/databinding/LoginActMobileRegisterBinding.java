/*
 * Turns the mobile-registration layout into one object that holds typed references to its thirteen
 * required child views, so callers never look views up by id. Both inflate overloads end in bind,
 * which finds each child under the root in a fixed order. It then either builds the binding
 * through the private constructor or throws with the name of the first missing id. Every field is
 * set once in the constructor and is non-null by construction, and getRoot returns the
 * LinearLayout that holds them all.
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
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FCountDownButton;

public final class LoginActMobileRegisterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to LinearLayout there. It is private and reachable
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCountDownButton btnSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etReferenceId;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final LinearLayout llImageCode;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final FTitle viewTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance. This is what
   * guarantees that every reference was found before the object exists.
   */
  private LoginActMobileRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FCountDownButton btnSendCode, @NonNull EditText etCode,
      @NonNull EditText etConfirmPassword, @NonNull EditText etImageCode,
      @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull EditText etReferenceId,
      @NonNull ImageView ivImageCode, @NonNull LinearLayout llImageCode,
      @NonNull LinearLayout llReference, @NonNull TextView tvCountry, @NonNull TextView tvLogin,
      @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etImageCode = etImageCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etReferenceId = etReferenceId;
    this.ivImageCode = ivImageCode;
    this.llImageCode = llImageCode;
    this.llReference = llReference;
    this.tvCountry = tvCountry;
    this.tvLogin = tvLogin;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the XML are not applied and the
   * view stays detached. The caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LoginActMobileRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is done separately below, so bind always gets the layout's own root; inflating with attach
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.login_act_mobile_register, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActMobileRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches the views below rootView, not rootView itself. The order of these
      // blocks decides which id is reported when several are missing.
      id = R.id.btn_send_code;
      FCountDownButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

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

      id = R.id.et_reference_id;
      EditText etReferenceId = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceId == null) {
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

      id = R.id.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Passing any other root type
      // to bind throws ClassCastException here, even after every child was found.
      return new LoginActMobileRegisterBinding((LinearLayout) rootView, btnSendCode, etCode,
          etConfirmPassword, etImageCode, etMobile, etPassword, etReferenceId, ivImageCode,
          llImageCode, llReference, tvCountry, tvLogin, viewTitle);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // For example, if btn_send_code was found but et_code was not, the message carries et_code's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
