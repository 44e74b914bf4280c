/*
 * Binds the inflated float layout to its FrameLayout container and its ImageView child. Either
 * inflate overload hands the root to bind, which finds both by id and throws with the first one
 * missing. The binding then only holds final references.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewRoomFloatDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both fields are set once from views that bind found under rootView, so neither is null on a
   * built binding.
   */
  @NonNull
  public final FrameLayout flContainerFloat;

  @NonNull
  public final ImageView viewCloseFloat;

  private ViewRoomFloatDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerFloat, @NonNull ImageView viewCloseFloat) {
    this.rootView = rootView;
    this.flContainerFloat = flContainerFloat;
    this.viewCloseFloat = viewCloseFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomFloatDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomFloatDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root for bind. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_room_float_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomFloatDisplayBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked first: if fl_container_float is absent, view_close_float is never looked up and
      // the error names fl_container_float.
      id = R.id.fl_container_float;
      FrameLayout flContainerFloat = ViewBindings.findChildViewById(rootView, id);
      if (flContainerFloat == null) {
        break missingId;
      }

      id = R.id.view_close_float;
      ImageView viewCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseFloat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewRoomFloatDisplayBinding((FrameLayout) rootView, flContainerFloat,
          viewCloseFloat);
    }
    // getResourceName throws Resources.NotFoundException if the failed id is not defined in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
