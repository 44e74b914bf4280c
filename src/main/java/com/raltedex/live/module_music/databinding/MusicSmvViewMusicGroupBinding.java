/*
 * Binds the music_smv_view_music_group layout: a LinearLayout root with a PagerIndicator and an
 * FViewPager, both required. bind looks them up in that order and stops at the first one missing,
 * throwing with its resource name.
 */
package com.raltedex.live.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_music.R;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FViewPager;

public final class MusicSmvViewMusicGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerIndicator viewPagerIndicator;

  @NonNull
  public final FViewPager vpgContent;

  private MusicSmvViewMusicGroupBinding(@NonNull LinearLayout rootView,
      @NonNull PagerIndicator viewPagerIndicator, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.viewPagerIndicator = viewPagerIndicator;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSmvViewMusicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSmvViewMusicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because an attached inflate returns the parent instead of the
    // layout root bind needs.
    View root = inflater.inflate(R.layout.music_smv_view_music_group, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSmvViewMusicGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.view_pager_indicator;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // if rootView is not a ViewGroup.
      PagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Example: if the indicator is found but vpg_content is not, id is left at R.id.vpg_content
      // and the message names that id.
      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      return new MusicSmvViewMusicGroupBinding((LinearLayout) rootView, viewPagerIndicator,
          vpgContent);
    }
    // getResourceName gives the full package:type/entry name; an id absent from the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
