/*
 * Binds five required child views of the login_act_mobile_login_tab layout to public final fields
 * under a LinearLayout root. bind, reached directly or through inflate, resolves them in a fixed
 * order. It throws a NullPointerException naming the first missing id, so every field is set once
 * an instance exists.
 */
package com.raltedex.live.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.login.R;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.title.FTitle;

public final class LoginActMobileLoginTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FTabUnderline tabCode;

  @NonNull
  public final FTabUnderline tabPassword;

  @NonNull
  public final FTitle viewTitle;

  /**
   * tabCode and tabPassword share a type, so swapping them here or in bind's call compiles yet
   * binds each field to the other tab.
   */
  private LoginActMobileLoginTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llTab, @NonNull FTabUnderline tabCode,
      @NonNull FTabUnderline tabPassword, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llTab = llTab;
    this.tabCode = tabCode;
    this.tabPassword = tabPassword;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActMobileLoginTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActMobileLoginTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. Attaching is done by
    // addView, which fails when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.login_act_mobile_login_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActMobileLoginTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves it on the missing view. For example, if
    // fl_content and ll_tab exist but tab_code does not, the message names tab_code.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_code;
      FTabUnderline tabCode = ViewBindings.findChildViewById(rootView, id);
      if (tabCode == null) {
        break missingId;
      }

      id = R.id.tab_password;
      FTabUnderline tabPassword = ViewBindings.findChildViewById(rootView, id);
      if (tabPassword == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast runs after all five lookups succeed and throws ClassCastException if the root is
      // not a LinearLayout.
      return new LoginActMobileLoginTabBinding((LinearLayout) rootView, flContent, llTab, tabCode,
          tabPassword, viewTitle);
    }
    // The message uses the full resource name of the id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
