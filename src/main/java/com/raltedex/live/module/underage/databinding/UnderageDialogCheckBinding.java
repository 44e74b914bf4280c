/*
 * View binding for a dialog layout with content text, password entry, forgot-password link and a
 * button, and no title bar. bind finds each child by id from the root and wraps them, and getRoot
 * returns that root.
 */
package com.raltedex.live.module.underage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.underage.R;
import com.sd.lib.passwordview.FPasswordView;

/**
 * Binds underage_dialog_check (root LinearLayout); only bind is used.
 */
public final class UnderageDialogCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FPasswordView viewPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvBtn;

  private UnderageDialogCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent,
      @NonNull FPasswordView viewPassword,
      @NonNull TextView tvForgetPassword,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewPassword = viewPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderageDialogCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, password, forgot-password, button; a null result breaks out of the
    // block, leaving id on the view that was not found.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_password;
      FPasswordView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; the root is cast to LinearLayout unchecked, so
      // another root type throws ClassCastException.
      return new UnderageDialogCheckBinding((LinearLayout) rootView, tvContent, viewPassword, tvForgetPassword, tvBtn);
    }
    // The failing id is turned into its resource name for the exception message, so a layout
    // missing a required child fails here with a named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
