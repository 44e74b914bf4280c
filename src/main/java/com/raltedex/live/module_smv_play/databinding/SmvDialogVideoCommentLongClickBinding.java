/*
 * Binds the smv_dialog_video_comment_long_click layout: a LinearLayout root and one required
 * FDialogMenuView with id view_dialog_menu. Whether the root comes from inflate or is passed to
 * bind, the lookup either yields a full binding or ends in a NullPointerException naming the
 * missing id.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.dialogview.impl.FDialogMenuView;

public final class SmvDialogVideoCommentLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FDialogMenuView viewDialogMenu;

  /**
   * Only bind calls this, and only once view_dialog_menu has been found.
   */
  private SmvDialogVideoCommentLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull FDialogMenuView viewDialogMenu) {
    this.rootView = rootView;
    this.viewDialogMenu = viewDialogMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvDialogVideoCommentLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvDialogVideoCommentLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smv_dialog_video_comment_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvDialogVideoCommentLongClickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_dialog_menu;
      FDialogMenuView viewDialogMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogMenu == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new SmvDialogVideoCommentLongClickBinding((LinearLayout) rootView, viewDialogMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
