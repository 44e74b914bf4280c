/*
 * Binds the bm_view_daily_tasks_entrance layout, a FrameLayout root with a single required image
 * view. inflate builds the view tree and hands it to bind, which finds the image or throws, so
 * ivDaily is never null in a constructed binding.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class BmViewDailyTasksEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDaily;

  private BmViewDailyTasksEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDaily) {
    this.rootView = rootView;
    this.ivDaily = ivDaily;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmViewDailyTasksEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmViewDailyTasksEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bm_view_daily_tasks_entrance, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmViewDailyTasksEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_daily;
      ImageView ivDaily = ViewBindings.findChildViewById(rootView, id);
      if (ivDaily == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new BmViewDailyTasksEntranceBinding((FrameLayout) rootView, ivDaily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
