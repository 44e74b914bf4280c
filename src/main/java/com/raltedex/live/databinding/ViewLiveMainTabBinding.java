/*
 * Inflates the view_live_main_tab layout and binds six required children of its LinearLayout root:
 * the create-live image, a divider line and four LiveTabMainMenuView tabs. inflate builds the tree
 * and passes it to bind, which resolves each id in turn and builds the binding only when every one
 * is found. The tab parameters are ordered alphabetically by id name, so viewTabFourth sits
 * between viewTabFirst and viewTabSecond. Calls to the constructor must pass arguments in that
 * order, not in tab order.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveTabMainMenuView;

public final class ViewLiveMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabCreateLive;

  @NonNull
  public final View viewDividerLine;

  @NonNull
  public final LiveTabMainMenuView viewTabFirst;

  @NonNull
  public final LiveTabMainMenuView viewTabFourth;

  @NonNull
  public final LiveTabMainMenuView viewTabSecond;

  @NonNull
  public final LiveTabMainMenuView viewTabThird;

  private ViewLiveMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTabCreateLive, @NonNull View viewDividerLine,
      @NonNull LiveTabMainMenuView viewTabFirst, @NonNull LiveTabMainMenuView viewTabFourth,
      @NonNull LiveTabMainMenuView viewTabSecond, @NonNull LiveTabMainMenuView viewTabThird) {
    this.rootView = rootView;
    this.ivTabCreateLive = ivTabCreateLive;
    this.viewDividerLine = viewDividerLine;
    this.viewTabFirst = viewTabFirst;
    this.viewTabFourth = viewTabFourth;
    this.viewTabSecond = viewTabSecond;
    this.viewTabThird = viewTabThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_* attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own LinearLayout.
    // addView then attaches it once if requested.
    View root = inflater.inflate(R.layout.view_live_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMainTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_tab_create_live;
      ImageView ivTabCreateLive = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCreateLive == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      // viewDividerLine is typed as a plain View, so any widget with this id satisfies the lookup.
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      id = R.id.view_tab_first;
      // Tabs are looked up in the order first, fourth, second, third. With view_tab_second and
      // view_tab_third both missing, the exception names view_tab_second.
      LiveTabMainMenuView viewTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewTabFirst == null) {
        break missingId;
      }

      id = R.id.view_tab_fourth;
      LiveTabMainMenuView viewTabFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewTabFourth == null) {
        break missingId;
      }

      id = R.id.view_tab_second;
      LiveTabMainMenuView viewTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSecond == null) {
        break missingId;
      }

      id = R.id.view_tab_third;
      LiveTabMainMenuView viewTabThird = ViewBindings.findChildViewById(rootView, id);
      if (viewTabThird == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with viewTabFourth before viewTabSecond.
      return new ViewLiveMainTabBinding((LinearLayout) rootView, ivTabCreateLive, viewDividerLine,
          viewTabFirst, viewTabFourth, viewTabSecond, viewTabThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
