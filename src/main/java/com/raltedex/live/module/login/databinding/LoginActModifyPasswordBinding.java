/*
 * Binds the password-change layout to typed references of its seven required child views, found by
 * id below a LinearLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind checks each child in turn and, only when all are present, hands them to the private
 * constructor. A missing child ends the lookup at once and raises an exception naming that id, so
 * a returned binding never holds a null field.
 */
package com.raltedex.live.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.login.R;
import com.sd.lib.title.FTitle;

public final class LoginActModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNum;

  /**
   * This field is typed as plain View, so any view type carrying the view_line id passes the check
   * in bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final FTitle viewTitle;

  /**
   * Private; only bind calls this, and only after every argument was found to be non-null.
   */
  private LoginActModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etOldPassword,
      @NonNull EditText etPassword, @NonNull TextView tvLogin, @NonNull TextView tvNum,
      @NonNull View viewLine, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.tvLogin = tvLogin;
    this.tvNum = tvNum;
    this.viewLine = viewLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent set to false. The root comes back detached, and its
    // XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the layout's root and
    // not the parent. Attaching is left to the following check, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.login_act_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActModifyPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The children are checked in this order, and the first null one stops the search; any
      // children after it are not looked up.
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if bind is given a root that is not a
      // LinearLayout.
      return new LoginActModifyPasswordBinding((LinearLayout) rootView, etConfirmPassword,
          etOldPassword, etPassword, tvLogin, tvNum, viewLine, viewTitle);
    }
    // id holds the last id assigned before the break. For example, if tv_num is absent, the
    // message reads "Missing required view with ID: " followed by tv_num's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
