/*
 * View binding for a recycler layout whose root is an FAutoEmptyStateLayout. inflate builds the
 * view and passes it to bind, which finds the recycler by id, reuses the root as viewStateLayout,
 * and throws naming the id if the recycler is not found.
 */
package com.raltedex.live.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.common.R;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ComBaseViewRecyclerBinding implements ViewBinding {
  @NonNull
  private final FAutoEmptyStateLayout rootView;

  @NonNull
  public final FRecyclerView viewRecycler;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  private ComBaseViewRecyclerBinding(@NonNull FAutoEmptyStateLayout rootView,
      @NonNull FRecyclerView viewRecycler, @NonNull FAutoEmptyStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public FAutoEmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComBaseViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComBaseViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attachToParent adds it
    // afterwards.
    View root = inflater.inflate(R.layout.com_base_view_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComBaseViewRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id set to the view that was not found, so the exception names it.
    missingId: {
      id = R.id.view_recycler;
      FRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Casting the root means a layout with a different root type fails with ClassCastException.
      FAutoEmptyStateLayout viewStateLayout = (FAutoEmptyStateLayout) rootView;

      return new ComBaseViewRecyclerBinding((FAutoEmptyStateLayout) rootView, viewRecycler,
          viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
