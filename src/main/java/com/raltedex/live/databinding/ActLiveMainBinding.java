/*
 * Binds a RelativeLayout-rooted screen made of a FrameLayout content area and a
 * LiveMainBottomNavigationView. bind resolves fl_main_content, then view_bottom_navigation, and
 * builds the binding only when both are present. Either inflate overload inflates the layout and
 * defers to bind.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_main.appview.LiveMainBottomNavigationView;

public final class ActLiveMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final LiveMainBottomNavigationView viewBottomNavigation;

  private ActLiveMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMainContent,
      @NonNull LiveMainBottomNavigationView viewBottomNavigation) {
    this.rootView = rootView;
    this.flMainContent = flMainContent;
    this.viewBottomNavigation = viewBottomNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the view passed to bind. The parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.act_live_main, parent, false);
    // parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveMainBinding bind(@NonNull View rootView) {
    int id;
    // If fl_main_content is missing, the view_bottom_navigation lookup never runs and the error
    // names fl_main_content.
    missingId: {
      id = R.id.fl_main_content;
      FrameLayout flMainContent = ViewBindings.findChildViewById(rootView, id);
      if (flMainContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_navigation;
      LiveMainBottomNavigationView viewBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomNavigation == null) {
        break missingId;
      }

      // bind on a view that is not a RelativeLayout throws ClassCastException here.
      return new ActLiveMainBinding((RelativeLayout) rootView, flMainContent,
          viewBottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
