/*
 * Binds the mobile-and-code layout to typed references of its nine required child views under a
 * LinearLayout root, so callers reach them without searching by id. The inflate overloads produce
 * the view and hand its root to bind. bind looks each child up in a fixed order and constructs the
 * binding only when all nine are present. Otherwise it throws an exception carrying the first
 * missing id's resource name, so a returned instance never holds a null reference.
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
import com.sd.lib.views.FCountDownButton;

public final class LoginViewMobileCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCountDownButton btnSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etMobile;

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

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private LoginViewMobileCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FCountDownButton btnSendCode, @NonNull EditText etCode, @NonNull EditText etImageCode,
      @NonNull EditText etMobile, @NonNull ImageView ivImageCode,
      @NonNull LinearLayout llImageCode, @NonNull TextView tvCountry, @NonNull TextView tvLogin,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etImageCode = etImageCode;
    this.etMobile = etMobile;
    this.ivImageCode = ivImageCode;
    this.llImageCode = llImageCode;
    this.tvCountry = tvCountry;
    this.tvLogin = tvLogin;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewMobileCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment. The root therefore lacks
    // the layout params a parent would supply, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewMobileCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes resolve against it. Attaching stays
    // separate, so the view passed to bind is always the layout root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.login_view_mobile_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewMobileCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The lookups search below rootView and run in this order. If both btn_send_code and et_code
      // are absent, only btn_send_code is reported, because the search stops at the first failure.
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all nine children were found.
      return new LoginViewMobileCodeBinding((LinearLayout) rootView, btnSendCode, etCode,
          etImageCode, etMobile, ivImageCode, llImageCode, tvCountry, tvLogin, tvNum);
    }
    // This point is reachable only through a break, so id is the lookup that failed. For example,
    // if every child before tv_num is present and tv_num is not, the message names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
