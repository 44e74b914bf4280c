/*
 * Holds typed references to the views of the lmusic_dialog_live_select_music layout. inflate
 * creates the layout, and bind looks up its one required child, a LiveSelectMusicView, by ID. The
 * root must be a FrameLayout, because bind casts it.
 */
package com.raltedex.live.module.livemusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.appview.LiveSelectMusicView;

public final class LmusicDialogLiveSelectMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveSelectMusicView viewSelectMusic;

  private LmusicDialogLiveSelectMusicBinding(@NonNull FrameLayout rootView,
      @NonNull LiveSelectMusicView viewSelectMusic) {
    this.rootView = rootView;
    this.viewSelectMusic = viewSelectMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmusicDialogLiveSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmusicDialogLiveSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout parameters.
    // Attaching, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lmusic_dialog_live_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmusicDialogLiveSelectMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found, so the code after it can name that view in the exception.
    missingId: {
      id = R.id.view_select_music;
      LiveSelectMusicView viewSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectMusic == null) {
        break missingId;
      }

      return new LmusicDialogLiveSelectMusicBinding((FrameLayout) rootView, viewSelectMusic);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
