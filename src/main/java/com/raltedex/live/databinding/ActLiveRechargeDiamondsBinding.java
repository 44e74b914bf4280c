/*
 * Binds the act_live_recharge_diamonds layout to typed fields under a LinearLayout root: a money
 * input, three LinearLayout sections, two FGridLayout grids, three text views and a
 * pull-to-refresh container. A caller inflates it, or binds an existing tree, and then works with
 * the fields directly. bind looks up the ten views in declaration order and builds the instance
 * only when none is missing. The first absent view is reported by resource name in a
 * NullPointerException.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.gridlayout.FGridLayout;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

public final class ActLiveRechargeDiamondsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view bind was called with, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llOtherTicketExchange;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llPaymentRule;

  @NonNull
  public final FGridLayout lvPayment;

  @NonNull
  public final FGridLayout lvPaymentRule;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvMoneyToDiamonds;

  @NonNull
  public final TextView tvUserMoney;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  private ActLiveRechargeDiamondsBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull LinearLayout llOtherTicketExchange, @NonNull LinearLayout llPayment,
      @NonNull LinearLayout llPaymentRule, @NonNull FGridLayout lvPayment,
      @NonNull FGridLayout lvPaymentRule, @NonNull TextView tvExchange,
      @NonNull TextView tvMoneyToDiamonds, @NonNull TextView tvUserMoney,
      @NonNull FPullToRefreshView viewPullToRefresh) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.llOtherTicketExchange = llOtherTicketExchange;
    this.llPayment = llPayment;
    this.llPaymentRule = llPaymentRule;
    this.lvPayment = lvPayment;
    this.lvPaymentRule = lvPaymentRule;
    this.tvExchange = tvExchange;
    this.tvMoneyToDiamonds = tvMoneyToDiamonds;
    this.tvUserMoney = tvUserMoney;
    this.viewPullToRefresh = viewPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root's layout_ attributes have no container to build
   * params for, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActLiveRechargeDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveRechargeDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The manual addView below keeps the same root object for bind
    // whether or not it is attached, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_live_recharge_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveRechargeDiamondsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so once the block is left early it holds the failing ID. If
    // et_money through ll_payment_rule are found but lv_payment is not, id ends as
    // R.id.lv_payment.
    int id;
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ll_other_ticket_exchange;
      LinearLayout llOtherTicketExchange = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTicketExchange == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_payment_rule;
      LinearLayout llPaymentRule = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentRule == null) {
        break missingId;
      }

      id = R.id.lv_payment;
      FGridLayout lvPayment = ViewBindings.findChildViewById(rootView, id);
      if (lvPayment == null) {
        break missingId;
      }

      id = R.id.lv_payment_rule;
      FGridLayout lvPaymentRule = ViewBindings.findChildViewById(rootView, id);
      if (lvPaymentRule == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_money_to_diamonds;
      TextView tvMoneyToDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyToDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_user_money;
      TextView tvUserMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMoney == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      // All ten lookups have returned non-null by this point. The root cast to LinearLayout throws
      // ClassCastException if bind is given a tree with another root class.
      return new ActLiveRechargeDiamondsBinding((LinearLayout) rootView, etMoney,
          llOtherTicketExchange, llPayment, llPaymentRule, lvPayment, lvPaymentRule, tvExchange,
          tvMoneyToDiamonds, tvUserMoney, viewPullToRefresh);
    }
    // Converts the int ID into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
