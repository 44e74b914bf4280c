/*
 * Wraps the fan_item_live_group layout, exposing the level background frame, four text views and
 * the avatar frame view as final fields so callers avoid repeated findViewById lookups. Both
 * inflate overloads funnel into bind, which resolves the six children in a fixed order and
 * constructs the holder only when every one is present. The fields and root are set once in the
 * private constructor and never change, so one instance stays tied to one inflated view tree.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;

public final class FanItemLiveGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBgLevel;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AvatarFrameView viewHead;

  private FanItemLiveGroupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBgLevel,
      @NonNull TextView tvFans, @NonNull TextView tvIntimacy, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.flBgLevel = flBgLevel;
    this.tvFans = tvFans;
    this.tvIntimacy = tvIntimacy;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanItemLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanItemLiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_item_live_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanItemLiveGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block id still holds
    // the view that was not found. For example, if tv_fans and tv_level are both absent, the
    // message names tv_fans because it is checked first.
    missingId: {
      id = R.id.fl_bg_level;
      FrameLayout flBgLevel = ViewBindings.findChildViewById(rootView, id);
      if (flBgLevel == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException after all six lookups succeed.
      return new FanItemLiveGroupBinding((LinearLayout) rootView, flBgLevel, tvFans, tvIntimacy,
          tvLevel, tvName, viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
