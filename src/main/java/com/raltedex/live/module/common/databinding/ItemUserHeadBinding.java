/*
 * Wraps the item_user_head layout in typed fields. inflate builds the view tree, may add it to a
 * parent, then passes the root to bind. bind finds the three required children by id and builds
 * the holder. The root must be a FrameLayout, because bind casts it.
 */
package com.raltedex.live.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.sd.libcore.view.CircleImageView;

public final class ItemUserHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civVIcon;

  @NonNull
  public final ImageView ivVIcon;

  @NonNull
  public final AvatarFrameView viewHead;

  private ItemUserHeadBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civVIcon,
      @NonNull ImageView ivVIcon, @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.civVIcon = civVIcon;
    this.ivVIcon = ivVIcon;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so the inflated view, not
    // the parent, is always the root passed to bind. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.item_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failed id. The
    // method returns only when all three children are found.
    missingId: {
      id = R.id.civ_v_icon;
      CircleImageView civVIcon = ViewBindings.findChildViewById(rootView, id);
      if (civVIcon == null) {
        break missingId;
      }

      id = R.id.iv_v_icon;
      ImageView ivVIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVIcon == null) {
        break missingId;
      }

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemUserHeadBinding((FrameLayout) rootView, civVIcon, ivVIcon, viewHead);
    }
    // getResourceName turns the failed id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
