/*
 * Binds a layout whose root is a single Button, so there are no child lookups and bind only checks
 * and casts the given view.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewRoomEffectItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewRoomEffectItemBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the branch below so that bind gets the Button itself rather than parent. A
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_room_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomEffectItemBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is bind's only validation. The cast below throws
    // ClassCastException if the view is not a Button.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRoomEffectItemBinding((Button) rootView);
  }
}
