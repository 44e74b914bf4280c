/*
 * Holds typed references to the views of the music_smv_view_music_list_item layout, whose root is
 * a RelativeLayout. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up nine required child views by ID and hands them, with the root, to the
 * private constructor. A binding therefore exists only when every listed view was found; a missing
 * one makes bind throw a NullPointerException naming that view's resource.
 */
package com.raltedex.live.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.smv.appview.SmvMusicScrollTrackView;

import pl.droidsonroids.gif.GifImageView;

public final class MusicSmvViewMusicListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView ivTagLoading;

  @NonNull
  public final GifImageView ivTagPlaying;

  @NonNull
  public final LinearLayout llSecondInfo;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvUseMusic;

  @NonNull
  public final SmvMusicScrollTrackView viewScrollSelect;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MusicSmvViewMusicListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView ivTagLoading, @NonNull GifImageView ivTagPlaying,
      @NonNull LinearLayout llSecondInfo, @NonNull LinearLayout llTopInfo,
      @NonNull TextView tvArtistName, @NonNull TextView tvMusicName, @NonNull TextView tvMusicTime,
      @NonNull TextView tvUseMusic, @NonNull SmvMusicScrollTrackView viewScrollSelect) {
    this.rootView = rootView;
    this.ivTagLoading = ivTagLoading;
    this.ivTagPlaying = ivTagPlaying;
    this.llSecondInfo = llSecondInfo;
    this.llTopInfo = llTopInfo;
    this.tvArtistName = tvArtistName;
    this.tvMusicName = tvMusicName;
    this.tvMusicTime = tvMusicTime;
    this.tvUseMusic = tvUseMusic;
    this.viewScrollSelect = viewScrollSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout itself, narrowing ViewBinding's View return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static MusicSmvViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSmvViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root for it while
    // attaching is left to the next step; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.music_smv_view_music_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child view fails here as well.
    return bind(root);
  }

  @NonNull
  public static MusicSmvViewMusicListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so when a break leaves the block, id still
      // names the view that was not found; lookups run in this fixed order and the first absent
      // view skips the rest.
      id = R.id.iv_tag_loading;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // this ID.
      GifImageView ivTagLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLoading == null) {
        break missingId;
      }

      id = R.id.iv_tag_playing;
      GifImageView ivTagPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivTagPlaying == null) {
        break missingId;
      }

      id = R.id.ll_second_info;
      LinearLayout llSecondInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSecondInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_use_music;
      TextView tvUseMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMusic == null) {
        break missingId;
      }

      id = R.id.view_scroll_select;
      SmvMusicScrollTrackView viewScrollSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollSelect == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new MusicSmvViewMusicListItemBinding((RelativeLayout) rootView, ivTagLoading,
          ivTagPlaying, llSecondInfo, llTopInfo, tvArtistName, tvMusicName, tvMusicTime, tvUseMusic,
          viewScrollSelect);
    }
    // Example: if tv_music_time is absent, the first six lookups succeed, id holds
    // R.id.tv_music_time, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
