/*
 * Binds a layout whose LinearLayout root also serves as the llContent field, and which holds one
 * TextView found by ID. The inflate overloads inflate the layout, optionally add it to a parent,
 * and call bind. bind casts the root first, then looks up the TextView, and either returns the
 * binding or throws a NullPointerException naming the missing ID.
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

public final class ViewRoomAnchorRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvRank;

  private ViewRoomAnchorRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAnchorRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAnchorRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_room_anchor_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAnchorRankBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of the wrong class fails with a
    // ClassCastException before a missing tv_rank can be reported.
    LinearLayout llContent = (LinearLayout) rootView;

    // Breaks out of the block with the ID of the missing child view.
    int id;
    missingId: {
      id = R.id.tv_rank;
      // findChildViewById searches the root's descendants but not the root itself.
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ViewRoomAnchorRankBinding((LinearLayout) rootView, llContent, tvRank);
    }
    // Reached only when the tv_rank lookup returned null, so id always equals R.id.tv_rank here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
