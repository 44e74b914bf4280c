/*
 * Gives typed access to the five views of layout view_live_user_home_bottom, which are three
 * LinearLayout rows and two TextViews under a LinearLayout root. The inflate overloads produce the
 * tree and hand it to bind. bind looks up each id in a fixed order and constructs the binding only
 * once all five are found. Otherwise it throws, naming the first id that was not found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewLiveUserHomeBottomBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llPrivateChat;

  @NonNull
  public final LinearLayout llSetBlack;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHasBlack;

  private ViewLiveUserHomeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llPrivateChat,
      @NonNull LinearLayout llSetBlack, @NonNull TextView tvFollow,
      @NonNull TextView tvHasBlack) {
    this.rootView = rootView;
    this.llFollow = llFollow;
    this.llPrivateChat = llPrivateChat;
    this.llSetBlack = llSetBlack;
    this.tvFollow = tvFollow;
    this.tvHasBlack = tvHasBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching, leaving the caller to add the
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching is done by
    // addView below; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_user_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_follow, ll_private_chat, ll_set_black, tv_follow, tv_has_black; the first
    // null breaks out of the block with id set to that view, and later ids are not checked.
    missingId: {
      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_private_chat;
      LinearLayout llPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateChat == null) {
        break missingId;
      }

      id = R.id.ll_set_black;
      LinearLayout llSetBlack = ViewBindings.findChildViewById(rootView, id);
      if (llSetBlack == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_has_black;
      TextView tvHasBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBlack == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new ViewLiveUserHomeBottomBinding((LinearLayout) rootView, llFollow, llPrivateChat,
          llSetBlack, tvFollow, tvHasBlack);
    }
    // Converts the numeric id that failed into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
