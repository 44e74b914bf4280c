/*
 * Binds the music_smv_view_select_music layout, a LinearLayout root, to eight typed fields, among
 * them an FTitle from the com.sd.lib.title library. Both inflate overloads create the view tree
 * and pass its root to bind. bind finds each child by ID in a fixed order and calls the private
 * constructor only when all eight are present. The first missing view stops the lookups, and bind
 * throws a NullPointerException carrying that view's resource name, so a binding never holds null
 * fields.
 */
package com.raltedex.live.module_music.databinding;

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

import com.raltedex.live.module_music.R;
import com.sd.lib.title.FTitle;

public final class MusicSmvViewSelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerMusicGroup;

  @NonNull
  public final FrameLayout flContainerMusicSearch;

  @NonNull
  public final LinearLayout llContainerModeMusic;

  @NonNull
  public final LinearLayout llContainerModeSearch;

  @NonNull
  public final LinearLayout llPlayingMusic;

  @NonNull
  public final TextView tvCancelUseMusic;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final FTitle viewTitle;

  /**
   * Private, so every instance comes from bind, whose null checks back the NonNull annotations on
   * all fields.
   */
  private MusicSmvViewSelectMusicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerMusicGroup, @NonNull FrameLayout flContainerMusicSearch,
      @NonNull LinearLayout llContainerModeMusic, @NonNull LinearLayout llContainerModeSearch,
      @NonNull LinearLayout llPlayingMusic, @NonNull TextView tvCancelUseMusic,
      @NonNull TextView tvMusicName, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.flContainerMusicGroup = flContainerMusicGroup;
    this.flContainerMusicSearch = flContainerMusicSearch;
    this.llContainerModeMusic = llContainerModeMusic;
    this.llContainerModeSearch = llContainerModeSearch;
    this.llPlayingMusic = llPlayingMusic;
    this.tvCancelUseMusic = tvCancelUseMusic;
    this.tvMusicName = tvMusicName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout rather than the plain View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static MusicSmvViewSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSmvViewSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches to it; when attachToParent is true the
    // root is added by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.music_smv_view_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MusicSmvViewSelectMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first writes its ID into id, so a break leaves id naming the absent view; the
      // search covers descendants of rootView, not only direct children.
      id = R.id.fl_container_music_group;
      FrameLayout flContainerMusicGroup = ViewBindings.findChildViewById(rootView, id);
      if (flContainerMusicGroup == null) {
        break missingId;
      }

      id = R.id.fl_container_music_search;
      FrameLayout flContainerMusicSearch = ViewBindings.findChildViewById(rootView, id);
      if (flContainerMusicSearch == null) {
        break missingId;
      }

      id = R.id.ll_container_mode_music;
      LinearLayout llContainerModeMusic = ViewBindings.findChildViewById(rootView, id);
      if (llContainerModeMusic == null) {
        break missingId;
      }

      id = R.id.ll_container_mode_search;
      LinearLayout llContainerModeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llContainerModeSearch == null) {
        break missingId;
      }

      id = R.id.ll_playing_music;
      LinearLayout llPlayingMusic = ViewBindings.findChildViewById(rootView, id);
      if (llPlayingMusic == null) {
        break missingId;
      }

      id = R.id.tv_cancel_use_music;
      TextView tvCancelUseMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUseMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.view_title;
      // FTitle is looked up the same way as the platform views; a view with this ID but another
      // type would fail at this assignment with ClassCastException.
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MusicSmvViewSelectMusicBinding((LinearLayout) rootView, flContainerMusicGroup,
          flContainerMusicSearch, llContainerModeMusic, llContainerModeSearch, llPlayingMusic,
          tvCancelUseMusic, tvMusicName, viewTitle);
    }
    // Example: if ll_playing_music is absent, four lookups succeed first, id holds
    // R.id.ll_playing_music, and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as this exception from both bind and inflate rather than as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
