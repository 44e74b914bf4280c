/*
 * Inflates the view_live_main_follow layout and holds typed references to its LinearLayout root
 * and two required children, viewFollow and viewTitle. Both inflate overloads end in bind, which
 * resolves the children by id before building the binding. Callers then read the final fields
 * instead of doing id lookups themselves.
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
import com.raltedex.module_main.appview.LiveTabFollowView;
import com.sd.lib.title.FTitle;

public final class ViewLiveMainFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveTabFollowView viewFollow;

  @NonNull
  public final FTitle viewTitle;

  private ViewLiveMainFollowBinding(@NonNull LinearLayout rootView,
      @NonNull LiveTabFollowView viewFollow, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.viewFollow = viewFollow;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMainFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMainFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so this call adds the layout at most once.
    View root = inflater.inflate(R.layout.view_live_main_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMainFollowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in the order written, so if both children are absent the message names
      // view_follow, not view_title.
      id = R.id.view_follow;
      LiveTabFollowView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewLiveMainFollowBinding((LinearLayout) rootView, viewFollow, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
