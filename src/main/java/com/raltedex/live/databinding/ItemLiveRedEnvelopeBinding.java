/*
 * Binds item_live_red_envelope, a LinearLayout root holding a CircleImageView ivHead, a nested
 * LinearLayout llBest and a TextView tvDiamonds. inflate builds the tree and delegates to bind.
 * bind checks the IDs in the order iv_head, ll_best, tv_diamonds and throws on the first absent
 * one. The binding keeps only these final references, so it follows the tree it was bound to.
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
import com.sd.libcore.view.CircleImageView;

public final class ItemLiveRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llBest;

  @NonNull
  public final TextView tvDiamonds;

  private ItemLiveRedEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llBest,
      @NonNull TextView tvDiamonds) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBest = llBest;
    this.tvDiamonds = tvDiamonds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching even when parent is given. Parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_live_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRedEnvelopeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_head;
      // findChildViewById takes its return type from this variable. A view with this ID but
      // another class therefore fails with ClassCastException, not with the missing-view error.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_best;
      LinearLayout llBest = ViewBindings.findChildViewById(rootView, id);
      if (llBest == null) {
        break missingId;
      }

      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      // This line is reached only once all three lookups succeed, and the root cast requires a
      // LinearLayout root.
      return new ItemLiveRedEnvelopeBinding((LinearLayout) rootView, ivHead, llBest, tvDiamonds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
