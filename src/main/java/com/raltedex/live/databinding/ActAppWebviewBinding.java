/*
 * Binds the act_app_webview layout: a FrameLayout root holding a loading progress view and an
 * FWebView. The root is exposed twice, through getRoot and as llFragWeb. bind is the single
 * construction path: inflate forwards to it, and it fails with an exception naming the first
 * required child it cannot find.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.LoadingProgressView;
import com.sd.lib.webview.FWebView;

public final class ActAppWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken by cast rather than by lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final FrameLayout llFragWeb;

  @NonNull
  public final LoadingProgressView viewProgress;

  @NonNull
  public final FWebView webview;

  private ActAppWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llFragWeb,
      @NonNull LoadingProgressView viewProgress, @NonNull FWebView webview) {
    this.rootView = rootView;
    this.llFragWeb = llFragWeb;
    this.viewProgress = viewProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it directly.
    View root = inflater.inflate(R.layout.act_app_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAppWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      FrameLayout llFragWeb = (FrameLayout) rootView;

      // Lookups run in field order, so if both children are absent the exception names
      // view_progress.
      id = R.id.view_progress;
      LoadingProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      FWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActAppWebviewBinding((FrameLayout) rootView, llFragWeb, viewProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
