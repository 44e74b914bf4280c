/*
 * Holds typed references to the six child views of the pk_item_invite_pk_user layout, which sit
 * under a LinearLayout root. Both inflate overloads inflate the layout detached, add it to the
 * given parent when asked, and hand the root to bind. bind can also be called directly on a root
 * that already exists. It checks the ids in a fixed, alphabetical order and either builds the
 * holder or throws a NullPointerException naming the first id it could not find.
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

public final class PkItemInvitePkUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  private PkItemInvitePkUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
      @NonNull ImageView ivHeadImage, @NonNull ImageView ivLevel, @NonNull TextView tvInvite,
      @NonNull TextView tvNickname, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivHeadImage = ivHeadImage;
    this.ivLevel = ivLevel;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkItemInvitePkUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkItemInvitePkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the inflated root. Attaching is done separately
    // below, so the same root reaches bind whether or not it was attached.
    View root = inflater.inflate(R.layout.pk_item_invite_pk_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkItemInvitePkUserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      // The lookup is typed by assignment. A view with id tv_invite that is not a TextView fails
      // with ClassCastException rather than with the missing-view error.
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PkItemInvitePkUserBinding((LinearLayout) rootView, ivGender, ivHeadImage, ivLevel,
          tvInvite, tvNickname, tvSign);
    }
    // Only reached through a break. The ids are checked in the order gender, head image, level,
    // invite, nickname, sign. So if both tv_nickname and tv_sign are absent, the message names
    // only tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
