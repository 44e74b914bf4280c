/*
 * Inflates the view_live_main_shop layout and binds its FStatusBarPaddingLayout root together with
 * two required children, viewProgress and webview. inflate creates the tree and calls bind, which
 * finds both children by id before the private constructor runs. A returned binding therefore
 * always holds non-null references.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.LoadingProgressView;
import com.sd.lib.systemui.statusbar.view.FStatusBarPaddingLayout;
import com.sd.lib.webview.FWebView;

public final class ViewLiveMainShopBinding implements ViewBinding {
  @NonNull
  private final FStatusBarPaddingLayout rootView;

  @NonNull
  public final LoadingProgressView viewProgress;

  @NonNull
  public final FWebView webview;

  private ViewLiveMainShopBinding(@NonNull FStatusBarPaddingLayout rootView,
      @NonNull LoadingProgressView viewProgress, @NonNull FWebView webview) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FStatusBarPaddingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMainShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent triggers a single addView afterwards, so root
    // stays the layout's own root for the cast in bind.
    View root = inflater.inflate(R.layout.view_live_main_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMainShopBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // view_progress is looked up before webview, so when both are absent the exception names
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

      // Requires the inflated root to be an FStatusBarPaddingLayout; a different root type throws
      // ClassCastException.
      return new ViewLiveMainShopBinding((FStatusBarPaddingLayout) rootView, viewProgress, webview);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
