/*
 * Binds the base_view_recycler_wrap layout, a LinearLayout root holding a recycler view and a
 * state layout, both required. Callers either inflate through inflate, which delegates to bind, or
 * call bind on an existing tree. bind throws if either view is absent, so the public fields are
 * never null.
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
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class BaseViewRecyclerWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView viewRecycler;

  @NonNull
  public final FStateLayout viewStateLayout;

  private BaseViewRecyclerWrapBinding(@NonNull LinearLayout rootView,
      @NonNull FRecyclerView viewRecycler, @NonNull FStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewRecyclerWrapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewRecyclerWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_view_recycler_wrap, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewRecyclerWrapBinding bind(@NonNull View rootView) {
    int id;
    // The search goes view_recycler, then view_state_layout; if both are missing, only
    // view_recycler is reported.
    missingId: {
      id = R.id.view_recycler;
      FRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new BaseViewRecyclerWrapBinding((LinearLayout) rootView, viewRecycler,
          viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
