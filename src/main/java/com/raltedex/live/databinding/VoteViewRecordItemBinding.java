/*
 * Binds one voter record row: a head image, a nick name, a price and a votes text view under a
 * LinearLayout root. The two inflate overloads delegate to bind. bind checks the four children in
 * that order and either returns a fully populated instance or throws an exception naming the first
 * one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class VoteViewRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVotes;

  /**
   * Only bind calls this, after each view has been found.
   */
  private VoteViewRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImage, @NonNull TextView tvNickName, @NonNull TextView tvPrice, @NonNull TextView tvVotes) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static VoteViewRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteViewRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row view itself is returned. The parent, if any, only supplies
    // layout params during inflation.
    View root = inflater.inflate(R.layout.vote_view_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteViewRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the exception. For example, a row
    // without tv_price fails after the head image and nick name lookups succeed, and the message
    // reports tv_price.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_votes;
      TextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise this cast throws.
      return new VoteViewRecordItemBinding((LinearLayout) rootView, ivHeadImage, tvNickName, tvPrice, tvVotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
