/*
 * Wraps the dialog_party_apply layout, a LinearLayout root holding a single
 * RoomPartyMicroApplyView, in a typed holder. Inflation goes through bind, which either finds that
 * child or throws naming its id.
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
import com.raltedex.module_live_party.appview.RoomPartyMicroApplyView;

public final class DialogPartyApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomPartyMicroApplyView viewApply;

  private DialogPartyApplyBinding(@NonNull LinearLayout rootView,
      @NonNull RoomPartyMicroApplyView viewApply) {
    this.rootView = rootView;
    this.viewApply = viewApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_party_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyApplyBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id in `id`.
    int id;
    // With one required child, the block either returns the holder or breaks with id set to
    // R.id.view_apply, which the throw below turns into a resource name.
    missingId: {
      id = R.id.view_apply;
      RoomPartyMicroApplyView viewApply = ViewBindings.findChildViewById(rootView, id);
      if (viewApply == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogPartyApplyBinding((LinearLayout) rootView, viewApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
