/*
 * Binds the music_smv_view_search_music layout, a LinearLayout root, to an EditText and a
 * FrameLayout field. inflate builds the view tree and passes it to bind, which looks up both
 * children by ID before calling the private constructor. If either view is missing, no binding is
 * made and a NullPointerException names the missing resource.
 */
package com.raltedex.live.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_music.R;

public final class MusicSmvViewSearchMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flContainerMusic;

  private MusicSmvViewSearchMusicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull FrameLayout flContainerMusic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flContainerMusic = flContainerMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSmvViewSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSmvViewSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards; parent may only be null when attachToParent is false,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.music_smv_view_search_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSmvViewSearchMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing the ID before each search keeps id pointing at the view that failed once the break
      // leaves the block; et_content is checked first.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_container_music;
      FrameLayout flContainerMusic = ViewBindings.findChildViewById(rootView, id);
      if (flContainerMusic == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new MusicSmvViewSearchMusicBinding((LinearLayout) rootView, etContent,
          flContainerMusic);
    }
    // Example: if fl_container_music is absent, id holds R.id.fl_container_music and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
