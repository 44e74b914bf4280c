/*
 * Gives typed access to the views of the smv_view_video_details_goods_info layout, whose root is a
 * CardView with eleven required children. Each inflate overload inflates the layout and forwards
 * the root to bind. bind resolves the children one after another in a fixed order and builds the
 * object only when none is null. When a child is absent it throws, naming only the first id
 * missing in that order, so a layout that lacks several children reports just one of them per
 * attempt.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.sd.libcore.view.CircleImageView;

public final class SmvViewVideoDetailsGoodsInfoBinding implements ViewBinding {
  /**
   * The root card itself. It is distinct from cvImage, which is a second CardView nested somewhere
   * inside the root and found by its own id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivImage;

  /**
   * The two CircleImageView fields come from separate ids, iv_saw_people_1 and iv_saw_people_2.
   * Each is required, so a layout with only one of them fails bind.
   */
  @NonNull
  public final CircleImageView ivSawPeople1;

  @NonNull
  public final CircleImageView ivSawPeople2;

  @NonNull
  public final RelativeLayout rlSawPeople;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSawCount;

  @NonNull
  public final TextView tvTagTitle;

  /**
   * Private, so every instance comes from bind and each argument has already passed a null check
   * there.
   */
  private SmvViewVideoDetailsGoodsInfoBinding(@NonNull CardView rootView,
      @NonNull CardView cvImage, @NonNull ImageView ivClose, @NonNull ImageView ivGoto,
      @NonNull ImageView ivImage, @NonNull CircleImageView ivSawPeople1,
      @NonNull CircleImageView ivSawPeople2, @NonNull RelativeLayout rlSawPeople,
      @NonNull TextView tvDetails, @NonNull TextView tvName, @NonNull TextView tvSawCount,
      @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivClose = ivClose;
    this.ivGoto = ivGoto;
    this.ivImage = ivImage;
    this.ivSawPeople1 = ivSawPeople1;
    this.ivSawPeople2 = ivSawPeople2;
    this.rlSawPeople = rlSawPeople;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvSawCount = tvSawCount;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching. The root's layout_* attributes are therefore not
   * applied until a parent adds the view.
   */
  @NonNull
  public static SmvViewVideoDetailsGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoDetailsGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the card root, not the parent, is returned; the parent is used only
    // to generate layout params. Attaching is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_details_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. If both tv_name and tv_tag_title are absent,
   * only tv_name appears in the exception because its check runs first.
   */
  @NonNull
  public static SmvViewVideoDetailsGoodsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_saw_people_1;
      CircleImageView ivSawPeople1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSawPeople1 == null) {
        break missingId;
      }

      id = R.id.iv_saw_people_2;
      CircleImageView ivSawPeople2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSawPeople2 == null) {
        break missingId;
      }

      id = R.id.rl_saw_people;
      RelativeLayout rlSawPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlSawPeople == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_saw_count;
      TextView tvSawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSawCount == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a CardView, even though every
      // child was found.
      return new SmvViewVideoDetailsGoodsInfoBinding((CardView) rootView, cvImage, ivClose, ivGoto,
          ivImage, ivSawPeople1, ivSawPeople2, rlSawPeople, tvDetails, tvName, tvSawCount,
          tvTagTitle);
    }
    // Turns the failing numeric id into its resource name. For example, when iv_saw_people_2 is
    // absent, five lookups pass, the sixth breaks out, and the message ends with the
    // iv_saw_people_2 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
