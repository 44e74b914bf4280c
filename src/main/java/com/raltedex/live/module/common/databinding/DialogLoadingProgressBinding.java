/*
 * View binding for the loading dialog layout, whose root is itself the LoadingProgressView. bind
 * does no id lookup; it casts the root and exposes it both through getRoot and as viewLoading.
 */
package com.raltedex.live.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.common.view.LoadingProgressView;

public final class DialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LoadingProgressView rootView;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final LoadingProgressView viewLoading;

  private DialogLoadingProgressBinding(@NonNull LoadingProgressView rootView,
      @NonNull LoadingProgressView viewLoading) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LoadingProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attachToParent adds it
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException, since there is no child lookup to
    // report a missing id.
    LoadingProgressView viewLoading = (LoadingProgressView) rootView;

    return new DialogLoadingProgressBinding((LoadingProgressView) rootView, viewLoading);
  }
}
