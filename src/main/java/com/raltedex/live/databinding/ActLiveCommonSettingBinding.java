/*
 * Holds three FSwitchButton references found in a LinearLayout-rooted layout. inflate creates the
 * views and calls bind. bind resolves sb_play, sb_push and sb_single_push in that order and throws
 * NullPointerException naming the first one it cannot find, so a returned instance has all three.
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

public final class ActLiveCommonSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FSwitchButton sbPlay;

  @NonNull
  public final FSwitchButton sbPush;

  @NonNull
  public final FSwitchButton sbSinglePush;

  /**
   * Private, so the only way to get an instance is through bind after all three lookups pass.
   */
  private ActLiveCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FSwitchButton sbPlay, @NonNull FSwitchButton sbPush,
      @NonNull FSwitchButton sbSinglePush) {
    this.rootView = rootView;
    this.sbPlay = sbPlay;
    this.sbPush = sbPush;
    this.sbSinglePush = sbSinglePush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent. The
    // parent still sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.act_live_common_setting, parent, false);
    // This branch requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveCommonSettingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw below, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.sb_play;
      FSwitchButton sbPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.sb_push;
      FSwitchButton sbPush = ViewBindings.findChildViewById(rootView, id);
      if (sbPush == null) {
        break missingId;
      }

      id = R.id.sb_single_push;
      FSwitchButton sbSinglePush = ViewBindings.findChildViewById(rootView, id);
      if (sbSinglePush == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. bind on another view type throws
      // ClassCastException here, even after all three lookups have passed.
      return new ActLiveCommonSettingBinding((LinearLayout) rootView, sbPlay, sbPush, sbSinglePush);
    }
    // The message is "Missing required view with ID: " followed by the full resource name; for
    // example, a missing sb_push is reported by its package:id/sb_push name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
