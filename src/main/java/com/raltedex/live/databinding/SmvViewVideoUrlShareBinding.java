/*
 * Binds the smv_view_video_url_share layout, a ConstraintLayout root with a Button, two ImageViews
 * and three TextViews, to typed fields. Inflation hands the root to bind, which checks the six
 * children one by one and builds the binding only after the last check passes. The first absent
 * child aborts bind with its resource name.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

/**
 * Instances come only from bind, which fills all six child fields plus the root before the
 * constructor runs.
 */
public final class SmvViewVideoUrlShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvText;

  private SmvViewVideoUrlShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoto, @NonNull ImageView ivClose, @NonNull ImageView ivCoverImage,
      @NonNull TextView tvAuthor, @NonNull TextView tvShareFrom, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGoto = btnGoto;
    this.ivClose = ivClose;
    this.ivCoverImage = ivCoverImage;
    this.tvAuthor = tvAuthor;
    this.tvShareFrom = tvShareFrom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewVideoUrlShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoUrlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_video_url_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoUrlShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so whichever lookup fails, id already holds
      // that lookup's id when control breaks out.
      id = R.id.btn_goto;
      Button btnGoto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_share_from;
      TextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Both ImageViews and all three
      // TextViews share types, so a swap here would still compile.
      return new SmvViewVideoUrlShareBinding((ConstraintLayout) rootView, btnGoto, ivClose,
          ivCoverImage, tvAuthor, tvShareFrom, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_text is absent, the message is "Missing required view with ID: " followed by the
    // resource name of tv_text in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
