/*
 * Wraps R.layout.view_verify_code, a LinearLayout root holding a countdown button, a phone
 * EditText, a next ImageView and two TextViews. inflate produces the tree and passes the root to
 * bind. bind resolves the five ids in a fixed order and either returns an instance with all of
 * them set or throws NullPointerException carrying the resource name of the first one missing.
 */
package com.raltedex.live.databinding;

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
import com.raltedex.live.R;
import com.sd.lib.views.FCountDownButton;

public final class ViewVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library FCountDownButton. If the view under btn_count_down is another class, the
   * generic lookup in bind throws ClassCastException at assignment.
   */
  @NonNull
  public final FCountDownButton btnCountDown;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ViewVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FCountDownButton btnCountDown, @NonNull EditText etPhone,
      @NonNull ImageView ivNext, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.etPhone = etPhone;
    this.ivNext = ivNext;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching, when requested,
    // is the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First in the lookup order, so if btn_count_down and tv_title were both missing, the
      // exception would name btn_count_down.
      id = R.id.btn_count_down;
      FCountDownButton btnCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountDown == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewVerifyCodeBinding((LinearLayout) rootView, btnCountDown, etPhone, ivNext,
          tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
