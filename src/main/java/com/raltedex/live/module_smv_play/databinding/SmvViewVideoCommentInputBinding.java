/*
 * Wraps the smv_view_video_comment_input layout, exposing an observable frame layout, a plain view
 * and the custom comment input bar as final non-null fields beside its LinearLayout root. Both
 * inflate overloads end in bind. bind finds the three children by id under the given root and
 * either builds the binding or throws, naming the first id it could not find.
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
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentInputBar;
import com.sd.lib.views.FObservableLayout;

public final class SmvViewVideoCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FObservableLayout flBottomExtend;

  @NonNull
  public final View viewClose;

  @NonNull
  public final SMVVideoCommentInputBar viewInputBar;

  private SmvViewVideoCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull FObservableLayout flBottomExtend, @NonNull View viewClose,
      @NonNull SMVVideoCommentInputBar viewInputBar) {
    this.rootView = rootView;
    this.flBottomExtend = flBottomExtend;
    this.viewClose = viewClose;
    this.viewInputBar = viewInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewVideoCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_video_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoCommentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_bottom_extend;
      FObservableLayout flBottomExtend = ViewBindings.findChildViewById(rootView, id);
      if (flBottomExtend == null) {
        break missingId;
      }

      id = R.id.view_close;
      // Declared as a plain View, so a view of any class with this id passes; only its presence is
      // checked.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_input_bar;
      // The lookup's return type follows this assignment, so a view with this id but of another
      // class fails here with a ClassCastException rather than later, when it is used.
      SMVVideoCommentInputBar viewInputBar = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBar == null) {
        break missingId;
      }

      // The cast also requires the root itself to be a LinearLayout; a root of any other type
      // throws ClassCastException even after every child was found.
      return new SmvViewVideoCommentInputBinding((LinearLayout) rootView, flBottomExtend, viewClose,
          viewInputBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
