/*
 * Holds typed references to the voter record layout: a voter list, a back text view and a
 * FAutoEmptyStateLayout, all under a LinearLayout root. Both inflate overloads end in bind. bind
 * resolves the three children by ID in the order list, back, state layout, and throws an exception
 * naming the first one that is absent.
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
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class VoteDialogRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvVoters;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final FAutoEmptyStateLayout viewStateLayout;

  /**
   * Reachable only through bind, which has already rejected any null child.
   */
  private VoteDialogRecordBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvVoters, @NonNull TextView tvBack, @NonNull FAutoEmptyStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.rvVoters = rvVoters;
    this.tvBack = tvBack;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteDialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that the returned view is the layout root. Attaching is then done by
    // hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDialogRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the list is missing, the chain stops at once and the message names rv_voters, even when
      // the later views are also absent.
      id = R.id.rv_voters;
      FRecyclerView rvVoters = ViewBindings.findChildViewById(rootView, id);
      if (rvVoters == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.view_state_layout;
      FAutoEmptyStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new VoteDialogRecordBinding((LinearLayout) rootView, rvVoters, tvBack, viewStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
