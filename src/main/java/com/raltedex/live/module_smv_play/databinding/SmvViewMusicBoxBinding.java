/*
 * Binds the music box layout: a RelativeLayout root holding a nested RelativeLayout for notes, an
 * audio ImageView and two SMVMusicNoteView instances. Callers get an instance from inflate or from
 * bind on an existing tree. bind checks the four ids in a fixed order and throws on the first one
 * it cannot find, so a partly bound object never exists.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.view.SMVMusicNoteView;

public final class SmvViewMusicBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This container is found by R.id.rl_music_note and is a separate view from the root that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMusicNote;

  @NonNull
  public final ImageView smvIvAudio;

  /**
   * The two note views are bound from distinct ids, smv_iv_music_note_1 and smv_iv_music_note_2,
   * so they are two separate views.
   */
  @NonNull
  public final SMVMusicNoteView smvIvMusicNote1;

  @NonNull
  public final SMVMusicNoteView smvIvMusicNote2;

  private SmvViewMusicBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMusicNote, @NonNull ImageView smvIvAudio,
      @NonNull SMVMusicNoteView smvIvMusicNote1, @NonNull SMVMusicNoteView smvIvMusicNote2) {
    this.rootView = rootView;
    this.rlMusicNote = rlMusicNote;
    this.smvIvAudio = smvIvAudio;
    this.smvIvMusicNote1 = smvIvMusicNote1;
    this.smvIvMusicNote2 = smvIvMusicNote2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewMusicBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewMusicBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching. addView below attaches it only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.smv_view_music_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewMusicBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a break, id keeps the id of the lookup that returned null, for example
    // R.id.smv_iv_music_note_2 when only the second note is missing.
    missingId: {
      id = R.id.rl_music_note;
      RelativeLayout rlMusicNote = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicNote == null) {
        break missingId;
      }

      id = R.id.smv_iv_audio;
      ImageView smvIvAudio = ViewBindings.findChildViewById(rootView, id);
      if (smvIvAudio == null) {
        break missingId;
      }

      id = R.id.smv_iv_music_note_1;
      SMVMusicNoteView smvIvMusicNote1 = ViewBindings.findChildViewById(rootView, id);
      if (smvIvMusicNote1 == null) {
        break missingId;
      }

      id = R.id.smv_iv_music_note_2;
      SMVMusicNoteView smvIvMusicNote2 = ViewBindings.findChildViewById(rootView, id);
      if (smvIvMusicNote2 == null) {
        break missingId;
      }

      return new SmvViewMusicBoxBinding((RelativeLayout) rootView, rlMusicNote, smvIvAudio,
          smvIvMusicNote1, smvIvMusicNote2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
