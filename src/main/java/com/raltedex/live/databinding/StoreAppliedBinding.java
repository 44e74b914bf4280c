/*
 * Binds the store_applied layout, a ConstraintLayout root with a title ConstraintLayout, a back
 * ImageView, close and upgrade TextViews, a LoadingProgressView and an FWebView, to typed fields.
 * Both inflate overloads call bind on the inflated root, and bind resolves the six children in
 * order. The private constructor then stores them, so every field stays non-null for the binding's
 * lifetime.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.LoadingProgressView;
import com.sd.lib.webview.FWebView;

public final class StoreAppliedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTitle is a child found by id and is a separate object from the root, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final LoadingProgressView viewProgress;

  @NonNull
  public final FWebView webview;

  private StoreAppliedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull TextView tvClose,
      @NonNull TextView tvUpgrade, @NonNull LoadingProgressView viewProgress,
      @NonNull FWebView webview) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvClose = tvClose;
    this.tvUpgrade = tvUpgrade;
    this.viewProgress = viewProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which inflate added to the parent only when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static StoreAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreAppliedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_title;
      // Because the search reaches nested children, iv_back and tv_close are still found from the
      // root if they sit inside cl_title.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.view_progress;
      LoadingProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      // webview is the last lookup, so it is reported as missing only when every child checked
      // before it was found.
      FWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new StoreAppliedBinding((ConstraintLayout) rootView, clTitle, ivBack, tvClose,
          tvUpgrade, viewProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
