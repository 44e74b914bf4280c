/*
 * Binds the dialog_block_message layout, a LinearLayout root holding four FSwitchButton views. The
 * inflate methods create the tree and delegate to bind, which requires each switch to be present
 * and throws on the first one missing. Callers reach the switches through the public final fields.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.switchbutton.FSwitchButton;

/**
 * Each public field is non-null once constructed, because bind throws before construction if any
 * switch is absent.
 */
public final class DialogBlockMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FSwitchButton sbGiftAnim;

  @NonNull
  public final FSwitchButton sbGiftSound;

  @NonNull
  public final FSwitchButton sbMountAnim;

  @NonNull
  public final FSwitchButton sbMountSound;

  private DialogBlockMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FSwitchButton sbGiftAnim, @NonNull FSwitchButton sbGiftSound,
      @NonNull FSwitchButton sbMountAnim, @NonNull FSwitchButton sbMountSound) {
    this.rootView = rootView;
    this.sbGiftAnim = sbGiftAnim;
    this.sbGiftSound = sbGiftSound;
    this.sbMountAnim = sbMountAnim;
    this.sbMountSound = sbMountSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when a parent is given it is used only for
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_block_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order is gift_anim, gift_sound, mount_anim, mount_sound; the first absent id in that
    // order ends the search and is the one reported, so later switches are not checked.
    missingId: {
      id = R.id.sb_gift_anim;
      FSwitchButton sbGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (sbGiftAnim == null) {
        break missingId;
      }

      id = R.id.sb_gift_sound;
      FSwitchButton sbGiftSound = ViewBindings.findChildViewById(rootView, id);
      if (sbGiftSound == null) {
        break missingId;
      }

      id = R.id.sb_mount_anim;
      FSwitchButton sbMountAnim = ViewBindings.findChildViewById(rootView, id);
      if (sbMountAnim == null) {
        break missingId;
      }

      id = R.id.sb_mount_sound;
      FSwitchButton sbMountSound = ViewBindings.findChildViewById(rootView, id);
      if (sbMountSound == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogBlockMessageBinding((LinearLayout) rootView, sbGiftAnim, sbGiftSound,
          sbMountAnim, sbMountSound);
    }
    // Example message: "Missing required view with ID: com.raltedex.live:id/sb_mount_sound".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
