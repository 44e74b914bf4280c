/*
 * Binds twelve required child views of the login_act_forget_password layout, whose root is a
 * LinearLayout, to public final fields. inflate creates the layout without attaching it, adds it
 * to parent on request and passes it to bind. bind resolves each id in a fixed order. It either
 * builds the instance or throws a NullPointerException naming the first id it could not find, so
 * no field of a built instance is null.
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

public final class LoginActForgetPasswordBinding implements ViewBinding {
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
  public final ImageView ivImageCode;

  @NonNull
  public final LinearLayout llImageCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FTitle viewTitle;

  /**
   * Five parameters are EditText and three are TextView. Swapping two of them, here or in the call
   * in bind, still compiles but wires fields to the wrong views.
   */
  private LoginActForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FCountDownButton btnSendCode, @NonNull EditText etCode,
      @NonNull EditText etConfirmPassword, @NonNull EditText etImageCode,
      @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull ImageView ivImageCode,
      @NonNull LinearLayout llImageCode, @NonNull TextView tvCountry, @NonNull TextView tvLogin,
      @NonNull TextView tvNum, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etImageCode = etImageCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivImageCode = ivImageCode;
    this.llImageCode = llImageCode;
    this.tvCountry = tvCountry;
    this.tvLogin = tvLogin;
    this.tvNum = tvNum;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the layout root comes back instead of
    // parent, while parent's layout params still apply. The addView that follows throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.login_act_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves id on the missing view. For
    // example, with btn_send_code and et_code found but et_confirm_password absent, id is
    // R.id.et_confirm_password when control reaches the throw.
    missingId: {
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

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. It runs only after all twelve lookups
      // succeed, so a wrong root type shows up as a ClassCastException, not as the missing-view
      // error.
      return new LoginActForgetPasswordBinding((LinearLayout) rootView, btnSendCode, etCode,
          etConfirmPassword, etImageCode, etMobile, etPassword, ivImageCode, llImageCode, tvCountry,
          tvLogin, tvNum, viewTitle);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message points at
    // the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
