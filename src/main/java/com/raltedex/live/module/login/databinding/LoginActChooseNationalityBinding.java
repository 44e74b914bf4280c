/*
 * Holds typed references to three required child views of the login_act_choose_nationality layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind. bind finds each view below the
 * root and throws with the view's resource name if one is absent, so every public field is
 * non-null once an instance exists.
 */
package com.raltedex.live.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.login.R;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

public final class LoginActChooseNationalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final FTitle viewTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LoginActChooseNationalityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull FRecyclerView rvContent, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvContent = rvContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActChooseNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActChooseNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind expects. Attaching is then done by hand, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.login_act_choose_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActChooseNationalityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // et_search is found but rv_content is not, the message names rv_content.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new LoginActChooseNationalityBinding((LinearLayout) rootView, etSearch, rvContent,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
