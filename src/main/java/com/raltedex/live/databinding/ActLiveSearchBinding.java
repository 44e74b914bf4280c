/*
 * Binds the act_live_search layout, giving typed access to its LinearLayout root and one inner
 * content container, llContentSearch. inflate produces the tree and bind resolves that single
 * child, throwing with its resource name if it is absent.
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

public final class ActLiveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentSearch;

  private ActLiveSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentSearch) {
    this.rootView = rootView;
    this.llContentSearch = llContentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; attaching is the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content_search;
      LinearLayout llContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llContentSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind rejects trees with any other root class.
      return new ActLiveSearchBinding((LinearLayout) rootView, llContentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
