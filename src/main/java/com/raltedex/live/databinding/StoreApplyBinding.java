/*
 * Binds the store_apply layout, a ConstraintLayout root with an FRecyclerView and seven TextViews,
 * to typed fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up eight children by id, in the order of the constructor's parameters, and throws naming
 * the first missing one. The constructor is private, so a binding exists only after all eight
 * lookups succeed.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class StoreApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FRecyclerView frv;

  @NonNull
  public final TextView tvAdditionalDesc;

  @NonNull
  public final TextView tvAdditionalText;

  @NonNull
  public final TextView tvApplySecondaryStore;

  @NonNull
  public final TextView tvPrivilegeDesc;

  @NonNull
  public final TextView tvPrivilegeText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven TextView parameters sit side by side, so swapping two arguments in the call from bind
   * would compile and bind the wrong text views.
   */
  private StoreApplyBinding(@NonNull ConstraintLayout rootView, @NonNull FRecyclerView frv,
      @NonNull TextView tvAdditionalDesc, @NonNull TextView tvAdditionalText,
      @NonNull TextView tvApplySecondaryStore, @NonNull TextView tvPrivilegeDesc,
      @NonNull TextView tvPrivilegeText, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frv = frv;
    this.tvAdditionalDesc = tvAdditionalDesc;
    this.tvAdditionalText = tvAdditionalText;
    this.tvApplySecondaryStore = tvApplySecondaryStore;
    this.tvPrivilegeDesc = tvPrivilegeDesc;
    this.tvPrivilegeText = tvPrivilegeText;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params for the root from its layout
    // attributes, so a container it is later added to applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreApplyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.frv;
      // The lookup walks the root's direct children in index order and returns the first match. If
      // two views share the id frv, the one under the earlier child wins.
      FRecyclerView frv = ViewBindings.findChildViewById(rootView, id);
      if (frv == null) {
        break missingId;
      }

      id = R.id.tv_additional_desc;
      TextView tvAdditionalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDesc == null) {
        break missingId;
      }

      id = R.id.tv_additional_text;
      TextView tvAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalText == null) {
        break missingId;
      }

      id = R.id.tv_apply_secondary_store;
      TextView tvApplySecondaryStore = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySecondaryStore == null) {
        break missingId;
      }

      id = R.id.tv_privilege_desc;
      TextView tvPrivilegeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.tv_privilege_text;
      TextView tvPrivilegeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeText == null) {
        break missingId;
      }

      // Example: when only tv_submit and tv_title are missing, the six earlier lookups pass and
      // this one breaks out with id set to tv_submit. The exception then names tv_submit and never
      // reaches tv_title.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoreApplyBinding((ConstraintLayout) rootView, frv, tvAdditionalDesc,
          tvAdditionalText, tvApplySecondaryStore, tvPrivilegeDesc, tvPrivilegeText, tvSubmit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
