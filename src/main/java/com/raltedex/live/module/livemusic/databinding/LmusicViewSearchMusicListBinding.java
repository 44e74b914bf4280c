/*
 * Wraps the lmusic_view_search_music_list layout, whose root must be a LinearLayout holding a
 * MusicListView with id view_music_list. The inflate overloads load the layout, optionally add it
 * to the parent, and pass the root to bind. bind finds that child and stores it with the root.
 */
package com.raltedex.live.module.livemusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.appview.MusicListView;

public final class LmusicViewSearchMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicListView viewMusicList;

  private LmusicViewSearchMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull MusicListView viewMusicList) {
    this.rootView = rootView;
    this.viewMusicList = viewMusicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmusicViewSearchMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmusicViewSearchMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching happens through addView, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.lmusic_view_search_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmusicViewSearchMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id still set lets the code below name the missing view in the
    // NullPointerException, instead of returning a binding with a null field.
    missingId: {
      id = R.id.view_music_list;
      MusicListView viewMusicList = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicList == null) {
        break missingId;
      }

      return new LmusicViewSearchMusicListBinding((LinearLayout) rootView, viewMusicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
