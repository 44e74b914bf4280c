/*
 * Binds the chat_item_private_chat_voice_right layout, with an ImageView iv_play_voice, a
 * LinearLayout ll_voice and a TextView tv_duration under a LinearLayout root. Both inflate
 * overloads route into bind, the sole caller of the private constructor. Any instance handed out
 * therefore has all four references set.
 */
package com.raltedex.live.module.chat.databinding;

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

import com.raltedex.live.module.chat.R;

public final class ChatItemPrivateChatVoiceRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvDuration;

  private ChatItemPrivateChatVoiceRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayVoice, @NonNull LinearLayout llVoice, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPlayVoice = ivPlayVoice;
    this.llVoice = llVoice;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPrivateChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPrivateChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the explicit addView below controls attaching; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.chat_item_private_chat_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPrivateChatVoiceRightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first miss, so with both iv_play_voice and tv_duration absent the
      // exception names only iv_play_voice.
      id = R.id.iv_play_voice;
      ImageView ivPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's root type; another type would throw
      // ClassCastException.
      return new ChatItemPrivateChatVoiceRightBinding((LinearLayout) rootView, ivPlayVoice, llVoice,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
