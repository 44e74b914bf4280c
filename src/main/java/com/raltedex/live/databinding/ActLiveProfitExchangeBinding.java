/*
 * Gives typed access to the act_live_profit_exchange layout, whose root is a RelativeLayout. Its
 * exchange button, ticket row, recycler and two ticket text views are held in final fields.
 * inflate creates the tree and delegates to bind. bind resolves the five views in order and fails
 * on the first one that is missing.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class ActLiveProfitExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final LinearLayout llUserTicket;

  @NonNull
  public final FRecyclerView rvExchangeView;

  @NonNull
  public final TextView tvUseableTicket;

  @NonNull
  public final TextView tvUseableTicketText;

  private ActLiveProfitExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExchange, @NonNull LinearLayout llUserTicket,
      @NonNull FRecyclerView rvExchangeView, @NonNull TextView tvUseableTicket,
      @NonNull TextView tvUseableTicketText) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.llUserTicket = llUserTicket;
    this.rvExchangeView = rvExchangeView;
    this.tvUseableTicket = tvUseableTicket;
    this.tvUseableTicketText = tvUseableTicketText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveProfitExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveProfitExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater just for layout params; attaching is done by hand below,
    // so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_live_profit_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveProfitExchangeBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here with id still set to that view's ID. For
    // example, if btn_exchange is found but ll_user_ticket is not, the exception names
    // ll_user_ticket and the remaining three are never searched.
    missingId: {
      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.ll_user_ticket;
      LinearLayout llUserTicket = ViewBindings.findChildViewById(rootView, id);
      if (llUserTicket == null) {
        break missingId;
      }

      id = R.id.rv_exchange_view;
      FRecyclerView rvExchangeView = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeView == null) {
        break missingId;
      }

      id = R.id.tv_useable_ticket;
      TextView tvUseableTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvUseableTicket == null) {
        break missingId;
      }

      id = R.id.tv_useable_ticket_text;
      TextView tvUseableTicketText = ViewBindings.findChildViewById(rootView, id);
      if (tvUseableTicketText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to RelativeLayout, so
      // binding a tree with another root class throws ClassCastException.
      return new ActLiveProfitExchangeBinding((RelativeLayout) rootView, btnExchange,
          llUserTicket, rvExchangeView, tvUseableTicket, tvUseableTicketText);
    }
    // The thrown message carries the resource name of the first absent ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
