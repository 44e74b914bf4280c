/*
 * Binds the pk_view_pk_tag layout into a holder. The layout is a FrameLayout root with two
 * TextViews, under the ids tv_pk_state and tv_pk_time. Both inflate overloads end in bind, which
 * looks the two up in that order. bind then builds the holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class PkViewPkTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPkState;

  @NonNull
  public final TextView tvPkTime;

  private PkViewPkTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPkState,
      @NonNull TextView tvPkTime) {
    this.rootView = rootView;
    this.tvPkState = tvPkState;
    this.tvPkTime = tvPkTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkViewPkTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkViewPkTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.pk_view_pk_tag, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkViewPkTagBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.tv_pk_state;
      TextView tvPkState = ViewBindings.findChildViewById(rootView, id);
      if (tvPkState == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      TextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PkViewPkTagBinding((FrameLayout) rootView, tvPkState, tvPkTime);
    }
    // For example, with tv_pk_state present and tv_pk_time missing, id was last set to tv_pk_time,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
