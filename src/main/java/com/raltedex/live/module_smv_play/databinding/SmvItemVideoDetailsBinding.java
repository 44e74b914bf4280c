/*
 * Binds the smv_item_video_details layout: a FrameLayout root and one required SMVVideoDetailsView
 * with id view_video_details. Both inflate overloads lead to bind, which returns the finished
 * binding or throws a NullPointerException naming the missing id.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsView;

public final class SmvItemVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SMVVideoDetailsView viewVideoDetails;

  /**
   * Private: only bind creates instances, once the details view is known to exist.
   */
  private SmvItemVideoDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull SMVVideoDetailsView viewVideoDetails) {
    this.rootView = rootView;
    this.viewVideoDetails = viewVideoDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.smv_item_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvItemVideoDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_video_details;
      SMVVideoDetailsView viewVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoDetails == null) {
        break missingId;
      }

      // Assumes a FrameLayout root; anything else throws ClassCastException.
      return new SmvItemVideoDetailsBinding((FrameLayout) rootView, viewVideoDetails);
    }
    // The resource name, not the bare number, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
