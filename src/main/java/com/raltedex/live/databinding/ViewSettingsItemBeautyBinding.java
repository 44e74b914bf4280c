/*
 * Binds the view_settings_item_beauty layout, a LinearLayout root with a single FSwitchButton
 * child found by id sb_settings_beauty. Both inflate overloads end in bind, which either returns
 * the binding or throws a NullPointerException carrying the resource name of the missing switch.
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

public final class ViewSettingsItemBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FSwitchButton sbSettingsBeauty;

  private ViewSettingsItemBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull FSwitchButton sbSettingsBeauty) {
    this.rootView = rootView;
    this.sbSettingsBeauty = sbSettingsBeauty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled here by addView, not by the inflater, so bind receives the inflated
    // layout root itself rather than the parent it was added to.
    View root = inflater.inflate(R.layout.view_settings_item_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemBeautyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.sb_settings_beauty;
      FSwitchButton sbSettingsBeauty = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingsBeauty == null) {
        break missingId;
      }

      // The one check passed; the root cast requires the layout root to be a LinearLayout.
      return new ViewSettingsItemBeautyBinding((LinearLayout) rootView, sbSettingsBeauty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
