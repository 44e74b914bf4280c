/*
 * Holds typed references to the views of the pk_dialog_prepare_pk layout, whose root is a
 * LinearLayout. Callers either use one of the two inflate overloads, which both end in bind, or
 * call bind on a root that is already inflated. bind looks up the four child views by id and
 * either builds the holder or throws, naming the first id it could not find. The fields are final,
 * so a holder keeps pointing at the views that were found when bind ran.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.raltedex.live.R;

public final class PkDialogPreparePkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteRandom;

  @NonNull
  public final ImageView ivInviteUser;

  @NonNull
  public final ImageView viewClose;

  /**
   * Typed as WheelView. If the view with id view_time has another class, the assignment in bind
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final WheelView viewTime;

  private PkDialogPreparePkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInviteRandom, @NonNull ImageView ivInviteUser,
      @NonNull ImageView viewClose, @NonNull WheelView viewTime) {
    this.rootView = rootView;
    this.ivInviteRandom = ivInviteRandom;
    this.ivInviteUser = ivInviteUser;
    this.viewClose = viewClose;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkDialogPreparePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkDialogPreparePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout's own root rather than parent, and
    // bind needs that root. parent still supplies layout params, and the attach flag is honoured
    // just below.
    View root = inflater.inflate(R.layout.pk_dialog_prepare_pk, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkDialogPreparePkBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_invite_random;
      ImageView ivInviteRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteRandom == null) {
        break missingId;
      }

      id = R.id.iv_invite_user;
      ImageView ivInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteUser == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_time;
      WheelView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind accepts only a root of that type. Any other root
      // throws ClassCastException.
      return new PkDialogPreparePkBinding((LinearLayout) rootView, ivInviteRandom, ivInviteUser,
          viewClose, viewTime);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // view_close is missing, the message names view_close, and view_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
