/*
 * Binds sv_item_user_video, a FrameLayout root holding a CircleImageView, a cover ImageView, a
 * LinearLayout and three TextViews. inflate builds the tree and calls bind, which resolves the
 * children by id in a fixed order and either returns the holder or throws, naming the first
 * missing id. flRoot and getRoot return the same FrameLayout.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class SvItemUserVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final CircleImageView ivPor;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  private SvItemUserVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull CircleImageView ivPor, @NonNull ImageView ivVideoCover, @NonNull LinearLayout ll,
      @NonNull TextView tvNickName, @NonNull TextView tvPlayCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivPor = ivPor;
    this.ivVideoCover = ivVideoCover;
    this.ll = ll;
    this.tvNickName = tvNickName;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvItemUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvItemUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params. With attachToParent true, addView attaches the
    // root, and a null parent would fail there.
    View root = inflater.inflate(R.layout.sv_item_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvItemUserVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, the exception message can name the view
    // that was absent.
    int id;
    missingId: {
      // flRoot is the root itself rather than a looked-up child. This cast runs before any lookup,
      // so a non-FrameLayout root fails with ClassCastException even if every child exists.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_por;
      CircleImageView ivPor = ViewBindings.findChildViewById(rootView, id);
      if (ivPor == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SvItemUserVideoBinding((FrameLayout) rootView, flRoot, ivPor, ivVideoCover, ll,
          tvNickName, tvPlayCount, tvTitle);
    }
    // getResourceName turns the id held when the block was left into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
