/*
 * Binds the smv_view_record_menu_bar layout: a LinearLayout root with three LinearLayout entries
 * (view_menu_beauty, view_menu_count_down and view_menu_music), an ImageView iv_menu_music and a
 * TextView tv_music_name. bind looks them up in a fixed order, iv_menu_music first and
 * view_menu_music last. It constructs the holder only after all five are found and otherwise
 * reports the first id not found.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;

public final class SmvViewRecordMenuBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuMusic;

  /**
   * Shares the name tvMusicName with the select-music binding, but each holder resolves it inside
   * its own inflated tree, so the two fields refer to different views.
   */
  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final LinearLayout viewMenuBeauty;

  @NonNull
  public final LinearLayout viewMenuCountDown;

  @NonNull
  public final LinearLayout viewMenuMusic;

  private SmvViewRecordMenuBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenuMusic, @NonNull TextView tvMusicName,
      @NonNull LinearLayout viewMenuBeauty, @NonNull LinearLayout viewMenuCountDown,
      @NonNull LinearLayout viewMenuMusic) {
    this.rootView = rootView;
    this.ivMenuMusic = ivMenuMusic;
    this.tvMusicName = tvMusicName;
    this.viewMenuBeauty = viewMenuBeauty;
    this.viewMenuCountDown = viewMenuCountDown;
    this.viewMenuMusic = viewMenuMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewRecordMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view equal to the layout
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.smv_view_record_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordMenuBarBinding bind(@NonNull View rootView) {
    int id;
    // id carries the lookup in progress. For example, with iv_menu_music and tv_music_name found
    // but view_menu_beauty absent, the block exits with id = R.id.view_menu_beauty and the last
    // two lookups are skipped.
    missingId: {
      id = R.id.iv_menu_music;
      ImageView ivMenuMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.view_menu_beauty;
      LinearLayout viewMenuBeauty = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBeauty == null) {
        break missingId;
      }

      id = R.id.view_menu_count_down;
      LinearLayout viewMenuCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuCountDown == null) {
        break missingId;
      }

      id = R.id.view_menu_music;
      LinearLayout viewMenuMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuMusic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and runs only after all five
      // children were found.
      return new SmvViewRecordMenuBarBinding((LinearLayout) rootView, ivMenuMusic, tvMusicName,
          viewMenuBeauty, viewMenuCountDown, viewMenuMusic);
    }
    // The resources come from rootView, so the missing id is named with that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
