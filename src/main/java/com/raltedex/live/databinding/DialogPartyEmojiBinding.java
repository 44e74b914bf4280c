/*
 * Wraps the dialog_party_emoji layout, a LinearLayout root with an FRecyclerView and a TextView,
 * in a holder of typed final fields. Both inflate overloads end in bind, which resolves the two
 * children in order and throws naming the first id it cannot find.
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
import com.sd.lib.views.FRecyclerView;

public final class DialogPartyEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvClose;

  private DialogPartyEmojiBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvContent,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is left to addView, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_party_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyEmojiBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id in `id`.
    int id;
    // If rv_content is absent the block breaks before tv_close is searched, so the message names
    // rv_content even when both are missing.
    missingId: {
      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPartyEmojiBinding((LinearLayout) rootView, rvContent, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
