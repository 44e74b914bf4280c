/*
 * Binds the view_at_friend_recent_list layout, a LinearLayout root with an FRecyclerView and an
 * FStateLayout. Both inflate overloads pass the inflated root to bind, which looks up
 * view_recycler then view_state_layout and either builds the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class ViewAtFriendRecentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView viewRecycler;

  /**
   * Typed FStateLayout, so the view under R.id.view_state_layout must be that class or a subclass.
   */
  @NonNull
  public final FStateLayout viewStateLayout;

  private ViewAtFriendRecentListBinding(@NonNull LinearLayout rootView,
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
  public static ViewAtFriendRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent-built params; the
    // three-argument form should be used when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAtFriendRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_at_friend_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtFriendRecentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are absent, the error names view_recycler because it is looked up first.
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

      return new ViewAtFriendRecentListBinding((LinearLayout) rootView, viewRecycler,
          viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this as an unchecked exception from bind or from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
