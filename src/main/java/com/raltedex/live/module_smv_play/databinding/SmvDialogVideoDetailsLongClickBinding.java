/*
 * Binds the smv_dialog_video_details_long_click layout: a FrameLayout root holding one required
 * SMVLongClickView with id view_longclick. Inflation always goes through bind, which hands back a
 * binding only once that view is found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.longclick.SMVLongClickView;

public final class SmvDialogVideoDetailsLongClickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SMVLongClickView viewLongclick;

  /**
   * Reached only from bind, so viewLongclick is never null.
   */
  private SmvDialogVideoDetailsLongClickBinding(@NonNull FrameLayout rootView,
      @NonNull SMVLongClickView viewLongclick) {
    this.rootView = rootView;
    this.viewLongclick = viewLongclick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvDialogVideoDetailsLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvDialogVideoDetailsLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the manual addView below does the attaching,
    // and it throws NullPointerException if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.smv_dialog_video_details_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvDialogVideoDetailsLongClickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_longclick;
      // Looked up among the root's descendants; the root view itself is not checked against this
      // id.
      SMVLongClickView viewLongclick = ViewBindings.findChildViewById(rootView, id);
      if (viewLongclick == null) {
        break missingId;
      }

      // The root must really be a FrameLayout or this cast throws ClassCastException.
      return new SmvDialogVideoDetailsLongClickBinding((FrameLayout) rootView, viewLongclick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
