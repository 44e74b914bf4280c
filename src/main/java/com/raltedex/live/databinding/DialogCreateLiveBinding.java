/*
 * Gives typed access to the dialog_create_live layout: a RelativeLayout root with a close image,
 * four LinearLayout entries, a close container and a text view. Either inflate path ends in bind,
 * which checks seven child ids in order and throws on the first missing one. The root is stored
 * twice, as rootView for getRoot and as the public field viewRoot, and both refer to the same
 * object.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class DialogCreateLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCreateLive;

  @NonNull
  public final LinearLayout llCreateMoment;

  @NonNull
  public final LinearLayout llCreateParty;

  @NonNull
  public final LinearLayout llCreateVideo;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvParty;

  /**
   * Not found by an id lookup; bind fills it with the root view itself, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private DialogCreateLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCreateLive, @NonNull LinearLayout llCreateMoment,
      @NonNull LinearLayout llCreateParty, @NonNull LinearLayout llCreateVideo,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvParty,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCreateLive = llCreateLive;
    this.llCreateMoment = llCreateMoment;
    this.llCreateParty = llCreateParty;
    this.llCreateVideo = llCreateVideo;
    this.rlClose = rlClose;
    this.tvParty = tvParty;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_create_live, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLiveBinding bind(@NonNull View rootView) {
    int id;
    // Seven ids are looked up in turn, each stored in id first; with ll_create_party missing, the
    // break happens there, and rl_close and tv_party are not checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_create_live;
      LinearLayout llCreateLive = ViewBindings.findChildViewById(rootView, id);
      if (llCreateLive == null) {
        break missingId;
      }

      id = R.id.ll_create_moment;
      LinearLayout llCreateMoment = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMoment == null) {
        break missingId;
      }

      id = R.id.ll_create_party;
      LinearLayout llCreateParty = ViewBindings.findChildViewById(rootView, id);
      if (llCreateParty == null) {
        break missingId;
      }

      id = R.id.ll_create_video;
      LinearLayout llCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCreateVideo == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_party;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      // Filled from the root itself rather than by a lookup, since findChildViewById searches only
      // the root's descendants.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      // Both casts throw ClassCastException if the root is not a RelativeLayout.
      return new DialogCreateLiveBinding((RelativeLayout) rootView, ivClose, llCreateLive,
          llCreateMoment, llCreateParty, llCreateVideo, rlClose, tvParty, viewRoot);
    }
    // getResourceName gives the full package-qualified name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
