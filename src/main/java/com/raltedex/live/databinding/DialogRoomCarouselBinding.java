/*
 * Wraps the dialog_room_carousel layout, a LinearLayout root holding one FWebView, in a typed
 * holder. Inflation passes through bind, which finds that child or throws naming its id.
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
import com.sd.lib.webview.FWebView;

public final class DialogRoomCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FWebView viewWeb;

  private DialogRoomCarouselBinding(@NonNull LinearLayout rootView, @NonNull FWebView viewWeb) {
    this.rootView = rootView;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; addView attaches when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_room_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomCarouselBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id in `id`.
    int id;
    // The single lookup either reaches the return or breaks with id set to R.id.view_web, which
    // becomes the exception message.
    missingId: {
      id = R.id.view_web;
      FWebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new DialogRoomCarouselBinding((LinearLayout) rootView, viewWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
