/*
 * Binds the dialog_user_profit_type_item layout, which has a LinearLayout root and a single
 * TextView found by the id tv_name. inflate builds the tree and passes the root to bind. bind
 * either returns a binding holding both views or throws when tv_name is absent.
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

public final class DialogUserProfitTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private DialogUserProfitTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfitTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfitTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent, so the inflater returns the item's own root.
    View root = inflater.inflate(R.layout.dialog_user_profit_type_item, parent, false);
    // A null parent throws here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfitTypeItemBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct check takes the place of a labeled block.
    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      // getResourceName makes the message show tv_name's package:type/name form instead of a bare
      // int.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException unless the bound root is a LinearLayout.
    return new DialogUserProfitTypeItemBinding((LinearLayout) rootView, tvName);
  }
}
