/*
 * Binds the fan_act_light_medal layout to a TextView, an FWebView and its LinearLayout root.
 * inflate builds the tree from that layout and passes the root to bind. bind checks tv_empty first
 * and web_view second, and returns an instance only when both exist. Callers then reach both views
 * through the final fields and the whole tree through getRoot.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.webview.FWebView;

public final class FanActLightMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed FWebView, so a web_view of another class in the layout fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final FWebView webView;

  private FanActLightMedalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmpty,
      @NonNull FWebView webView) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanActLightMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and with no parent, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanActLightMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root, which bind needs. Attaching happens next,
    // only if requested.
    View root = inflater.inflate(R.layout.fan_act_light_medal, parent, false);
    // attachToParent set to true with a null parent throws here, because addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanActLightMedalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If tv_empty is missing, the break leaves id equal to R.id.tv_empty and web_view is never
    // searched.
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.web_view;
      FWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FanActLightMedalBinding((LinearLayout) rootView, tvEmpty, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
