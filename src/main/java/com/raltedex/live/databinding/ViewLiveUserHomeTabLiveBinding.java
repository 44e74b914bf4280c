/*
 * Provides field access to layout view_live_user_home_tab_live, a LinearLayout root with a
 * LinearLayout named ll_loading, a grid layout and a state layout. Inflating through either
 * overload ends in bind, which finds the three children in order. It constructs the binding only
 * if all three exist, otherwise it throws with the missing id's name.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.gridlayout.FGridLayout;
import com.sd.lib.statelayout.FStateLayout;

public final class ViewLiveUserHomeTabLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three child fields are final and set once in the private constructor, which only bind
   * calls after its null checks.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final FGridLayout lvLiveContent;

  @NonNull
  public final FStateLayout viewStateLayout;

  private ViewLiveUserHomeTabLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull FGridLayout lvLiveContent,
      @NonNull FStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.lvLiveContent = lvLiveContent;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_user_home_tab_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeTabLiveBinding bind(@NonNull View rootView) {
    int id;
    // Searches ll_loading, lv_live_content, view_state_layout in that order; id always holds the
    // last id tried, so a break reports exactly the first one missing.
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.lv_live_content;
      FGridLayout lvLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (lvLiveContent == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // Every child is non-null at this point; the cast requires a LinearLayout root.
      return new ViewLiveUserHomeTabLiveBinding((LinearLayout) rootView, llLoading, lvLiveContent,
          viewStateLayout);
    }
    // Resource name of the failed id, such as the view_state_layout entry when only that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
