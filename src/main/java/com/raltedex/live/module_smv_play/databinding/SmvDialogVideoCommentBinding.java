/*
 * Binds the smv_dialog_video_comment layout, whose root is a LinearLayout holding one required
 * SMVVideoCommentView with id view_comment. Both inflate overloads end in bind, which either
 * returns a complete binding or throws, so a binding never holds a null view.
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
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentView;

public final class SmvDialogVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SMVVideoCommentView viewComment;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private SmvDialogVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull SMVVideoCommentView viewComment) {
    this.rootView = rootView;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvDialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvDialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view itself; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.smv_dialog_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvDialogVideoCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_comment;
      SMVVideoCommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SmvDialogVideoCommentBinding((LinearLayout) rootView, viewComment);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
