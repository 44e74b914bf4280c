/*
 * Collects references to the twelve views of a ConstraintLayout-rooted layout: the root plus
 * eleven descendants of several types, including AvatarFrameView and WaveView. inflate creates the
 * tree and passes it to bind. bind runs eleven lookups in a fixed order and stops at the first
 * that returns null. Only when every lookup succeeds is the root cast and the private constructor
 * called. A missing view is reported by resource name in a NullPointerException.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.module_live_party.view.WaveView;
import com.sd.libcore.view.CircleImageView;

public final class ViewPartyMicrophoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivMicroDelete;

  @NonNull
  public final CircleImageView ivMicroSex;

  @NonNull
  public final ImageView ivMicroState;

  @NonNull
  public final LinearLayout llMicroDelete;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMicroName;

  @NonNull
  public final TextView tvMicroPosition;

  @NonNull
  public final AvatarFrameView viewHead;

  @NonNull
  public final WaveView viewWave;

  /**
   * The parameter order must match both the field list and the argument list in bind; adding or
   * removing a view means changing all three together.
   */
  private ViewPartyMicrophoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivMicroDelete, @NonNull CircleImageView ivMicroSex,
      @NonNull ImageView ivMicroState, @NonNull LinearLayout llMicroDelete,
      @NonNull TextView tvIncome, @NonNull TextView tvMicroName, @NonNull TextView tvMicroPosition,
      @NonNull AvatarFrameView viewHead, @NonNull WaveView viewWave) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivEmoji = ivEmoji;
    this.ivMicroDelete = ivMicroDelete;
    this.ivMicroSex = ivMicroSex;
    this.ivMicroState = ivMicroState;
    this.llMicroDelete = llMicroDelete;
    this.tvIncome = tvIncome;
    this.tvMicroName = tvMicroName;
    this.tvMicroPosition = tvMicroPosition;
    this.viewHead = viewHead;
    this.viewWave = viewWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartyMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so passing attachToParent
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_party_microphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyMicrophoneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // The eleven lookups form a chain in which each step must succeed; for example, if only
    // view_wave is missing, ten lookups pass, then id equals R.id.view_wave when control reaches
    // getResourceName.
    missingId: {
      id = R.id.cl_head;
      // ViewBindings.findChildViewById searches the root's descendants at any depth but does not
      // match the root itself.
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_micro_delete;
      ImageView ivMicroDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroDelete == null) {
        break missingId;
      }

      id = R.id.iv_micro_sex;
      CircleImageView ivMicroSex = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroSex == null) {
        break missingId;
      }

      id = R.id.iv_micro_state;
      ImageView ivMicroState = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroState == null) {
        break missingId;
      }

      id = R.id.ll_micro_delete;
      LinearLayout llMicroDelete = ViewBindings.findChildViewById(rootView, id);
      if (llMicroDelete == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_micro_name;
      TextView tvMicroName = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroName == null) {
        break missingId;
      }

      id = R.id.tv_micro_position;
      TextView tvMicroPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroPosition == null) {
        break missingId;
      }

      id = R.id.view_head;
      // The generic result is cast to the declared type on assignment, so an element of another
      // class carrying this ID fails with a ClassCastException rather than a missing-view error.
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_wave;
      WaveView viewWave = ViewBindings.findChildViewById(rootView, id);
      if (viewWave == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
      // throws a ClassCastException.
      return new ViewPartyMicrophoneBinding((ConstraintLayout) rootView, clHead, ivEmoji,
          ivMicroDelete, ivMicroSex, ivMicroState, llMicroDelete, tvIncome, tvMicroName,
          tvMicroPosition, viewHead, viewWave);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
