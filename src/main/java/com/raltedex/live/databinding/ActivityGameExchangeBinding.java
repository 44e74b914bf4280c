/*
 * Builds a typed holder for the activity_game_exchange layout. inflate creates the view tree from
 * that layout and hands its root to bind. bind looks up six child views by ID and throws as soon
 * as one is absent. The root must be a LinearLayout because bind casts it, and every field is
 * final, so a binding shows the tree as it stood when bind ran.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.UserProfitExchangeFooterView;

public final class ActivityGameExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final TextView tvGameCurrency;

  @NonNull
  public final TextView tvGameCurrencyText;

  @NonNull
  public final TextView tvGameDiamonds;

  @NonNull
  public final TextView tvGameDiamondsText;

  @NonNull
  public final UserProfitExchangeFooterView viewExchangeInput;

  /**
   * Private, so instances only come from bind, which reaches this constructor only after all six
   * lookups returned non-null.
   */
  private ActivityGameExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnExchange,
      @NonNull TextView tvGameCurrency, @NonNull TextView tvGameCurrencyText,
      @NonNull TextView tvGameDiamonds, @NonNull TextView tvGameDiamondsText,
      @NonNull UserProfitExchangeFooterView viewExchangeInput) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.tvGameCurrency = tvGameCurrency;
    this.tvGameCurrencyText = tvGameCurrencyText;
    this.tvGameDiamonds = tvGameDiamonds;
    this.tvGameDiamondsText = tvGameDiamondsText;
    this.viewExchangeInput = viewExchangeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand, so bind
    // always receives the layout's own root rather than the parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_game_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameExchangeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, past the constructor, to the error path.
    // Lookups run in field order, so the first absent ID is the one reported: if btn_exchange is
    // found but tv_game_currency is not, id holds R.id.tv_game_currency when the break fires.
    missingId: {
      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.tv_game_currency;
      TextView tvGameCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCurrency == null) {
        break missingId;
      }

      id = R.id.tv_game_currency_text;
      TextView tvGameCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCurrencyText == null) {
        break missingId;
      }

      id = R.id.tv_game_diamonds;
      TextView tvGameDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_game_diamonds_text;
      TextView tvGameDiamondsText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDiamondsText == null) {
        break missingId;
      }

      id = R.id.view_exchange_input;
      UserProfitExchangeFooterView viewExchangeInput = ViewBindings.findChildViewById(rootView, id);
      if (viewExchangeInput == null) {
        break missingId;
      }

      return new ActivityGameExchangeBinding((LinearLayout) rootView, btnExchange, tvGameCurrency,
          tvGameCurrencyText, tvGameDiamonds, tvGameDiamondsText, viewExchangeInput);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
