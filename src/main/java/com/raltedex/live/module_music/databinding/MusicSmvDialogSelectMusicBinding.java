/*
 * Binds the music_smv_dialog_select_music layout: a LinearLayout root holding one required
 * SmvSelectMusicView. inflate builds the views and hands the layout root to bind, which finds the
 * child and either returns a binding holding both or throws naming the missing id.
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
import com.raltedex.live.module_music.smv.appview.SmvSelectMusicView;

public final class MusicSmvDialogSelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmvSelectMusicView viewSelectMusic;

  private MusicSmvDialogSelectMusicBinding(@NonNull LinearLayout rootView,
      @NonNull SmvSelectMusicView viewSelectMusic) {
    this.rootView = rootView;
    this.viewSelectMusic = viewSelectMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSmvDialogSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSmvDialogSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating with attach true returns the parent instead of
    // the layout root that bind needs; attaching is done by hand after.
    View root = inflater.inflate(R.layout.music_smv_dialog_select_music, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSmvDialogSelectMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves the block with id naming the view not found and skips to the throw.
    missingId: {
      id = R.id.view_select_music;
      SmvSelectMusicView viewSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectMusic == null) {
        break missingId;
      }

      return new MusicSmvDialogSelectMusicBinding((LinearLayout) rootView, viewSelectMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
