/*
 * Holds typed references to the store_apply_secondary layout: a ConstraintLayout root with a
 * FRecyclerView and six TextViews. inflate creates the view tree and hands it to bind, which
 * resolves the seven children in a fixed order and builds the holder only when every one exists.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first absent id.
 * The fields are final and set once in the private constructor, so a holder keeps pointing at the
 * tree it was built from.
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

public final class StoreApplySecondaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FRecyclerView frv;

  @NonNull
  public final TextView tvAdditionalDesc;

  @NonNull
  public final TextView tvAdditionalText;

  @NonNull
  public final TextView tvPrivilegeDesc;

  @NonNull
  public final TextView tvPrivilegeText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private StoreApplySecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FRecyclerView frv, @NonNull TextView tvAdditionalDesc,
      @NonNull TextView tvAdditionalText, @NonNull TextView tvPrivilegeDesc,
      @NonNull TextView tvPrivilegeText, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frv = frv;
    this.tvAdditionalDesc = tvAdditionalDesc;
    this.tvAdditionalText = tvAdditionalText;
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
  public static StoreApplySecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreApplySecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params. Attachment, if asked for, is the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.store_apply_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreApplySecondaryBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so after a break the id left here is the one that
    // failed. Lookups run top to bottom: if both tv_submit and tv_title are absent, only tv_submit
    // is reported.
    int id;
    missingId: {
      id = R.id.frv;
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

      // All seven children are non-null at this point. The root's type is checked only by this
      // cast, which throws ClassCastException for any root that is not a ConstraintLayout.
      return new StoreApplySecondaryBinding((ConstraintLayout) rootView, frv, tvAdditionalDesc,
          tvAdditionalText, tvPrivilegeDesc, tvPrivilegeText, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
