/*
 * View binding for avatar_act_mall_port, a LinearLayout screen with a title bar and two child
 * containers, ll_avatar_mall and ll_avatar_user. inflate creates the view tree, and bind checks
 * that all three children exist before exposing them as final fields. A missing child ends binding
 * with a NullPointerException that carries its resource name.
 */
package com.raltedex.live.module.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.avatar.R;
import com.sd.lib.title.FTitle;

public final class AvatarActMallPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAvatarMall;

  @NonNull
  public final LinearLayout llAvatarUser;

  @NonNull
  public final FTitle viewTitle;

  private AvatarActMallPortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAvatarMall, @NonNull LinearLayout llAvatarUser,
      @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.llAvatarMall = llAvatarMall;
    this.llAvatarUser = llAvatarUser;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarActMallPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarActMallPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater lets the root take layout parameters from it while staying
    // detached. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.avatar_act_mall_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarActMallPortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks out with id naming that view. The code
    // after the block therefore runs only on failure.
    missingId: {
      id = R.id.ll_avatar_mall;
      LinearLayout llAvatarMall = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarMall == null) {
        break missingId;
      }

      id = R.id.ll_avatar_user;
      LinearLayout llAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarUser == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new AvatarActMallPortBinding((LinearLayout) rootView, llAvatarMall, llAvatarUser,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
