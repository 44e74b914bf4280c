/*
 * Binds the five child views of the item_reward_record layout, whose root is a LinearLayout, to
 * typed fields. The inflate methods build the layout and pass its root to bind. bind on its own
 * checks that each view exists, then creates the holder, or throws with the name of the first
 * missing ID.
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
import com.raltedex.live.view.LiveStringTicketTextView;

public final class ItemRewardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final LiveStringTicketTextView tvTicket;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class with ID view_line satisfies the lookup. tvTicket, by
   * contrast, must really be a LiveStringTicketTextView.
   */
  @NonNull
  public final View viewLine;

  private ItemRewardRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPeriod,
      @NonNull TextView tvRank, @NonNull LiveStringTicketTextView tvTicket,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
    this.tvRank = tvRank;
    this.tvTicket = tvTicket;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Adding happens in the next step, so this call
    // returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_reward_record, parent, false);
    // A null parent with attachToParent set true fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv_period, tv_rank, tv_ticket, tv_time, view_line. If tv_rank
    // and view_line are both missing, the break after tv_rank leaves id as R.id.tv_rank, and
    // view_line is never looked up.
    missingId: {
      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      LiveStringTicketTextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all five views
      // were found.
      return new ItemRewardRecordBinding((LinearLayout) rootView, tvPeriod, tvRank, tvTicket,
          tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
