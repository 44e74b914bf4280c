/*
 * Wraps an inflated vote gift progress layout in an object that holds typed references to its
 * fourteen required child views and its root LinearLayout. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which looks up every child by ID and either builds the instance or throws an exception
 * naming the first view it could not find. The fields are final and set once in the private
 * constructor, so any instance that is returned has every reference non-null.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_wish.view.RadiusHorzProgressView;

public final class VoteDialogGiftProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract defines.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoLeft;

  @NonNull
  public final ImageView ivLogoRight;

  @NonNull
  public final TextView tvATheme;

  @NonNull
  public final TextView tvBTheme;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvPriceRight;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSendLeft;

  @NonNull
  public final TextView tvSendRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoteStatus;

  /**
   * Found by the same ID lookup as the text and image views, so bind fails if the layout lacks it,
   * just as for any other child.
   */
  @NonNull
  public final RadiusHorzProgressView viewProgress;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private VoteDialogGiftProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogoLeft, @NonNull ImageView ivLogoRight, @NonNull TextView tvATheme, @NonNull TextView tvBTheme, @NonNull TextView tvNameLeft, @NonNull TextView tvNameRight, @NonNull TextView tvPriceLeft, @NonNull TextView tvPriceRight, @NonNull TextView tvRecord, @NonNull TextView tvSendLeft, @NonNull TextView tvSendRight, @NonNull TextView tvTime, @NonNull TextView tvVoteStatus, @NonNull RadiusHorzProgressView viewProgress) {
    this.rootView = rootView;
    this.ivLogoLeft = ivLogoLeft;
    this.ivLogoRight = ivLogoRight;
    this.tvATheme = tvATheme;
    this.tvBTheme = tvBTheme;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
    this.tvRecord = tvRecord;
    this.tvSendLeft = tvSendLeft;
    this.tvSendRight = tvSendRight;
    this.tvTime = tvTime;
    this.tvVoteStatus = tvVoteStatus;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static VoteDialogGiftProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDialogGiftProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root to cast to LinearLayout. Passing the parent still lets its LayoutParams
    // type be used for the root's layout attributes.
    View root = inflater.inflate(R.layout.vote_dialog_gift_progress, parent, false);
    // Attaching is done by hand afterwards, so a true flag requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDialogGiftProgressBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block and falls through to the exception below.
    // Only a full set of matches reaches the return inside the block.
    missingId: {
      id = R.id.iv_logo_left;
      ImageView ivLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLeft == null) {
        break missingId;
      }

      id = R.id.iv_logo_right;
      ImageView ivLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRight == null) {
        break missingId;
      }

      id = R.id.tv_a_theme;
      TextView tvATheme = ViewBindings.findChildViewById(rootView, id);
      if (tvATheme == null) {
        break missingId;
      }

      id = R.id.tv_b_theme;
      TextView tvBTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvBTheme == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_name_right;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }

      id = R.id.tv_price_left;
      TextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_right;
      TextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_send_left;
      TextView tvSendLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLeft == null) {
        break missingId;
      }

      id = R.id.tv_send_right;
      TextView tvSendRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vote_status;
      TextView tvVoteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteStatus == null) {
        break missingId;
      }

      id = R.id.view_progress;
      RadiusHorzProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException here instead of the missing-view error.
      return new VoteDialogGiftProgressBinding((LinearLayout) rootView, ivLogoLeft, ivLogoRight, tvATheme, tvBTheme, tvNameLeft, tvNameRight, tvPriceLeft, tvPriceRight, tvRecord, tvSendLeft, tvSendRight, tvTime, tvVoteStatus, viewProgress);
    }
    // Turns the numeric ID into its resource name for the message. For example, if tv_time is
    // absent, the message names that ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
