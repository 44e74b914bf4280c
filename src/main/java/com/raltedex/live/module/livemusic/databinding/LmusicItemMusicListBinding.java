/*
 * Holds typed references to the nine child views of the lmusic_item_music_list layout, whose root
 * is a RelativeLayout. inflate creates the layout and passes it to bind. bind looks up each child
 * by ID in a fixed order and builds the binding only when all nine are found; the first missing
 * one ends the search and raises a NullPointerException naming that ID.
 */
package com.raltedex.live.module.livemusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.livemusic.R;
import com.sd.lib.circularpgb.FCircularProgressBar;

public final class LmusicItemMusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRightButton;

  @NonNull
  public final FCircularProgressBar pgbProgress;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicSinger;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout viewProgress;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private LmusicItemMusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRightButton, @NonNull FCircularProgressBar pgbProgress,
      @NonNull TextView tvDownload, @NonNull TextView tvMusicName, @NonNull TextView tvMusicSinger,
      @NonNull TextView tvProgress, @NonNull TextView tvSelect, @NonNull TextView tvTime,
      @NonNull FrameLayout viewProgress) {
    this.rootView = rootView;
    this.flRightButton = flRightButton;
    this.pgbProgress = pgbProgress;
    this.tvDownload = tvDownload;
    this.tvMusicName = tvMusicName;
    this.tvMusicSinger = tvMusicSinger;
    this.tvProgress = tvProgress;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmusicItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout parameters from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmusicItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step below.
    View root = inflater.inflate(R.layout.lmusic_item_music_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmusicItemMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the ID that was not
    // found, which the exception below reports.
    missingId: {
      id = R.id.fl_right_button;
      FrameLayout flRightButton = ViewBindings.findChildViewById(rootView, id);
      if (flRightButton == null) {
        break missingId;
      }

      id = R.id.pgb_progress;
      FCircularProgressBar pgbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbProgress == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_singer;
      TextView tvMusicSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSinger == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_progress;
      FrameLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new LmusicItemMusicListBinding((RelativeLayout) rootView, flRightButton, pgbProgress,
          tvDownload, tvMusicName, tvMusicSinger, tvProgress, tvSelect, tvTime, viewProgress);
    }
    // Converts the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
