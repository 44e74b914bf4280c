/*
 * Binds the fan_item_medal_light layout, which combines a level background frame, a circular head
 * image, a switch button and three text views under a LinearLayout root. Inflation and binding are
 * split so a caller can reuse an existing view tree through bind; inflate produces the tree
 * detached and then optionally adds it to the parent. bind checks the six ids in sequence and
 * throws on the first missing one, so a constructed binding holds six non-null views.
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
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.libcore.view.CircleImageView;

public final class FanItemMedalLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBgLevel;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final FSwitchButton sbLight;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private FanItemMedalLightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBgLevel, @NonNull CircleImageView ivHeadImage,
      @NonNull FSwitchButton sbLight, @NonNull TextView tvFans, @NonNull TextView tvLevel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flBgLevel = flBgLevel;
    this.ivHeadImage = ivHeadImage;
    this.sbLight = sbLight;
    this.tvFans = tvFans;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanItemMedalLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanItemMedalLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_item_medal_light, parent, false);
    if (attachToParent) {
      // Adding the root here instead of through the inflater keeps the bound root the inflated
      // LinearLayout. With attachToRoot true the inflater would return the parent, and the cast in
      // bind would then depend on the parent's type.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanItemMedalLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_bg_level;
      FrameLayout flBgLevel = ViewBindings.findChildViewById(rootView, id);
      if (flBgLevel == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.sb_light;
      FSwitchButton sbLight = ViewBindings.findChildViewById(rootView, id);
      if (sbLight == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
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

      // Arguments follow the constructor's parameter order. tvFans, tvLevel and tvName share a
      // type, so swapping two of them would compile and silently bind the wrong views.
      return new FanItemMedalLightBinding((LinearLayout) rootView, flBgLevel, ivHeadImage, sbLight,
          tvFans, tvLevel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
