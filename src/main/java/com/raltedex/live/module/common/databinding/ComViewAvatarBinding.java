/*
 * View binding for the avatar layout: a ConstraintLayout root holding the avatar image, a frame
 * image and an FCircularCardView. bind looks up the three children by id in order and throws
 * naming the first missing one; the root itself is exposed as clLayout as well as through getRoot.
 */
package com.raltedex.live.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.common.R;
import com.sd.lib.views.FCircularCardView;

public final class ComViewAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final FCircularCardView viewCircle;

  private ComViewAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivFrame,
      @NonNull FCircularCardView viewCircle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivAvatar = ivAvatar;
    this.ivFrame = ivFrame;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the view is added
    // afterwards when requested.
    View root = inflater.inflate(R.layout.com_view_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComViewAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id holding that view's id, so for example a missing frame
    // image is reported by its own id even though the avatar was found.
    missingId: {
      // Cast before any lookup, so a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.view_circle;
      FCircularCardView viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      return new ComViewAvatarBinding((ConstraintLayout) rootView, clLayout, ivAvatar, ivFrame,
          viewCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
