/*
 * Binds the dialog_user_profit_type layout to its content container, an FRecyclerView and a plain
 * View, together with its LinearLayout root. inflate builds the tree and passes the root to bind.
 * bind finds the three children by id, in that order, before it constructs the instance. If any
 * child is missing, it throws with that child's resource name, so a binding never holds a null
 * reference.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class DialogUserProfitTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FRecyclerView rvType;

  /**
   * Declared as plain View, so bind accepts a view_empty of any view class.
   */
  @NonNull
  public final View viewEmpty;

  private DialogUserProfitTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull FRecyclerView rvType, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvType = rvType;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the inflater returns the layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_user_profit_type, parent, false);
    // Requires a non-null parent when attaching, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfitTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a failed lookup the break skips the remaining lookups, and id names the view that was
    // absent. For example, a missing rv_type means view_empty is never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_type;
      FRecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout and throws ClassCastException otherwise.
      return new DialogUserProfitTypeBinding((LinearLayout) rootView, llContent, rvType, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
