/*
 * Binds the smv_item_view_video_comment_list layout: a RelativeLayout root holding one required
 * SMVVideoCommentItemView with id view_comment_item. bind is the only path to an instance and
 * throws a NullPointerException naming the id when that child is absent.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentItemView;

public final class SmvItemViewVideoCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SMVVideoCommentItemView viewCommentItem;

  /**
   * Private; a binding exists only after bind has found view_comment_item.
   */
  private SmvItemViewVideoCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull SMVVideoCommentItemView viewCommentItem) {
    this.rootView = rootView;
    this.viewCommentItem = viewCommentItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemViewVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemViewVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view is added afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.smv_item_view_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvItemViewVideoCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_comment_item;
      // Searched among the root's descendants, not the root itself.
      SMVVideoCommentItemView viewCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new SmvItemViewVideoCommentListBinding((RelativeLayout) rootView, viewCommentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
