/*
 * Binds a layout rooted in a ConstraintLayout that holds one ImageView and two TextViews. inflate
 * builds the tree, optionally adds it to a parent, and calls bind. bind looks up each child by ID
 * in a fixed order and constructs the binding only after all three are found. If one is absent,
 * its ID is turned into a resource name and reported in a NullPointerException.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewNoContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageNone;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvNoContact;

  private ViewNoContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImageNone,
      @NonNull TextView tvAt, @NonNull TextView tvNoContact) {
    this.rootView = rootView;
    this.ivImageNone = ivImageNone;
    this.tvAt = tvAt;
    this.tvNoContact = tvNoContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoContactBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // Because id is reassigned before each lookup, it still holds the failing ID when the block is
    // left early; for example, if tv_at is absent, id equals R.id.tv_at and tv_no_contact is never
    // searched.
    missingId: {
      id = R.id.iv_image_none;
      ImageView ivImageNone = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNone == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_no_contact;
      TextView tvNoContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContact == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ViewNoContactBinding((ConstraintLayout) rootView, ivImageNone, tvAt, tvNoContact);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
