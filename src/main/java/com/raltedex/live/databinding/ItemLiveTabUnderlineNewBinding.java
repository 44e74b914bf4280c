/*
 * Binds item_live_tab_underline_new, a RelativeLayout root with an ImageView ivLocationMenu, a
 * plain View ivUnderline, a LinearLayout llTitle and a TextView tvTitle. inflate creates the tree
 * and passes it to bind. bind looks up the four IDs in field order and builds the binding only if
 * all are present. For example, with ll_title absent, the first two lookups succeed and id is set
 * to ll_title. The null check then breaks out, the message names ll_title, and tv_title is never
 * looked up.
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

public final class ItemLiveTabUnderlineNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationMenu;

  /**
   * 下划线
   */
  @NonNull
  public final View ivUnderline;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveTabUnderlineNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocationMenu, @NonNull View ivUnderline,
      @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLocationMenu = ivLocationMenu;
    this.ivUnderline = ivUnderline;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTabUnderlineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTabUnderlineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is done separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_live_tab_underline_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTabUnderlineNewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_location_menu;
      ImageView ivLocationMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMenu == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      // Typed as View rather than ImageView, so any view class with this ID is accepted here.
      View ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout, matching this layout's root. A different root type throws
      // ClassCastException.
      return new ItemLiveTabUnderlineNewBinding((RelativeLayout) rootView, ivLocationMenu,
          ivUnderline, llTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
