/*
 * Binds the activity_live_verify_code layout. inflate builds the tree, and bind casts its root to
 * ConstraintLayout and finds the one VerifyCodeView with ID vcv; a missing view ends in a
 * NullPointerException naming the resource.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.mobile.VerifyCodeView;

public final class ActivityLiveVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeView vcv;

  /**
   * Private, so the only way to get an instance is through bind, after the vcv lookup has
   * succeeded.
   */
  private ActivityLiveVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeView vcv) {
    this.rootView = rootView;
    this.vcv = vcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps bind working on the layout root; the manual addView that
    // follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.vcv;
      VerifyCodeView vcv = ViewBindings.findChildViewById(rootView, id);
      if (vcv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLiveVerifyCodeBinding((ConstraintLayout) rootView, vcv);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
