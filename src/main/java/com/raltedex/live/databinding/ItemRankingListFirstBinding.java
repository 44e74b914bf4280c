/*
 * Gives typed access to the child views of the item_ranking_list_first layout, so callers need no
 * lookups of their own. A caller can get a holder in two ways: inflate the layout through one of
 * the inflate methods, which pass the new root to bind, or hand a root that is already inflated
 * straight to bind. bind looks up twelve child views by ID in a fixed order. It either builds the
 * holder from them or throws an exception naming the first ID it could not find.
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
import com.raltedex.live.view.LiveStringTicketTextView;
import com.sd.libcore.view.CircleImageView;

public final class ItemRankingListFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadOther;

  @NonNull
  public final CircleImageView civLevelOther;

  @NonNull
  public final ImageView ivGlobalMaleOther;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivRankOther;

  @NonNull
  public final LinearLayout llIsFollow;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final TextView tvIsFollow;

  @NonNull
  public final TextView tvNicknameOther;

  @NonNull
  public final TextView tvNumOther;

  @NonNull
  public final TextView tvRankingType;

  /**
   * The lookup for this field returns whatever type the receiving variable asks for. If the view
   * with ID tv_ticket_name in the layout is not a LiveStringTicketTextView, bind fails with a
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final LiveStringTicketTextView tvTicketName;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup has returned a non-null view.
   */
  private ItemRankingListFirstBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadOther, @NonNull CircleImageView civLevelOther,
      @NonNull ImageView ivGlobalMaleOther, @NonNull ImageView ivPosition,
      @NonNull ImageView ivRankOther, @NonNull LinearLayout llIsFollow,
      @NonNull LinearLayout llItemContent, @NonNull TextView tvIsFollow,
      @NonNull TextView tvNicknameOther, @NonNull TextView tvNumOther,
      @NonNull TextView tvRankingType, @NonNull LiveStringTicketTextView tvTicketName) {
    this.rootView = rootView;
    this.civHeadOther = civHeadOther;
    this.civLevelOther = civLevelOther;
    this.ivGlobalMaleOther = ivGlobalMaleOther;
    this.ivPosition = ivPosition;
    this.ivRankOther = ivRankOther;
    this.llIsFollow = llIsFollow;
    this.llItemContent = llItemContent;
    this.tvIsFollow = tvIsFollow;
    this.tvNicknameOther = tvNicknameOther;
    this.tvNumOther = tvNumOther;
    this.tvRankingType = tvRankingType;
    this.tvTicketName = tvTicketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent the inflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes are ignored until a caller adds the
   * view somewhere.
   */
  @NonNull
  public static ItemRankingListFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so this call returns the layout root itself rather than
    // the parent, which is what bind expects. When attachToParent is true, parent must not be
    // null, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.item_ranking_list_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already inside parent by this point, so if bind throws, the view stays attached.
    return bind(root);
  }

  @NonNull
  public static ItemRankingListFirstBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the ID that was not found.
    int id;
    // Leaving this labeled block skips the constructor call and drops through to the throw below.
    // Lookups run top to bottom, so only the first missing ID is reported and later ones are never
    // checked.
    missingId: {
      id = R.id.civ_head_other;
      CircleImageView civHeadOther = ViewBindings.findChildViewById(rootView, id);
      if (civHeadOther == null) {
        break missingId;
      }

      id = R.id.civ_level_other;
      CircleImageView civLevelOther = ViewBindings.findChildViewById(rootView, id);
      if (civLevelOther == null) {
        break missingId;
      }

      id = R.id.iv_global_male_other;
      ImageView ivGlobalMaleOther = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalMaleOther == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_rank_other;
      ImageView ivRankOther = ViewBindings.findChildViewById(rootView, id);
      if (ivRankOther == null) {
        break missingId;
      }

      id = R.id.ll_is_follow;
      LinearLayout llIsFollow = ViewBindings.findChildViewById(rootView, id);
      if (llIsFollow == null) {
        break missingId;
      }

      id = R.id.ll_item_content;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.tv_is_follow;
      TextView tvIsFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFollow == null) {
        break missingId;
      }

      id = R.id.tv_nickname_other;
      TextView tvNicknameOther = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameOther == null) {
        break missingId;
      }

      id = R.id.tv_num_other;
      TextView tvNumOther = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOther == null) {
        break missingId;
      }

      id = R.id.tv_ranking_type;
      TextView tvRankingType = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingType == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      LiveStringTicketTextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, even after all twelve lookups succeeded.
      return new ItemRankingListFirstBinding((LinearLayout) rootView, civHeadOther, civLevelOther,
          ivGlobalMaleOther, ivPosition, ivRankOther, llIsFollow, llItemContent, tvIsFollow,
          tvNicknameOther, tvNumOther, tvRankingType, tvTicketName);
    }
    // For example, if tv_ranking_type is absent, id still holds R.id.tv_ranking_type.
    // getResourceName turns it into a package:id/tv_ranking_type name, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
