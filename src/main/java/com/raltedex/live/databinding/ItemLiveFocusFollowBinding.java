/*
 * Holds typed references to the three required children of the item_live_focus_follow layout,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by ID in a fixed order. It either returns one binding holding all of
 * them or throws on the first ID it cannot find. A binding keeps no state beyond these final view
 * references, so it describes only the tree it was built from.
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

public final class ItemLiveFocusFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbFocus;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final View viewStrokeLine;

  private ItemLiveFocusFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView cbFocus,
      @NonNull TextView tvSignature, @NonNull View viewStrokeLine) {
    this.rootView = rootView;
    this.cbFocus = cbFocus;
    this.tvSignature = tvSignature;
    this.viewStrokeLine = viewStrokeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFocusFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFocusFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the inflater apply the parent's layout
    // parameters without attaching the root. Attaching happens below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_focus_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFocusFollowBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.cb_focus;
      TextView cbFocus = ViewBindings.findChildViewById(rootView, id);
      if (cbFocus == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.view_stroke_line;
      View viewStrokeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeLine == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout. Calling bind on any other
      // root type fails here with a ClassCastException, after all the lookups have succeeded.
      return new ItemLiveFocusFollowBinding((LinearLayout) rootView, cbFocus, tvSignature,
          viewStrokeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
