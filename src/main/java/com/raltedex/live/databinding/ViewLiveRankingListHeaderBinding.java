/*
 * Holds typed references to the views of the view_live_ranking_list_header layout. The layout has
 * a LinearLayout root with three parallel view sets, suffixed First, Second and Third, plus a few
 * single views. The constructor is private, so instances come only from the static inflate or bind
 * methods. Both inflate overloads end in bind, which finds every required child by id in a fixed
 * order. bind either returns a fully populated binding or throws NullPointerException naming the
 * first id it could not find. All fields are final, so they keep the views found at bind time.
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

public final class ViewLiveRankingListHeaderBinding implements ViewBinding {
  /**
   * This is the view passed to bind, exposed through getRoot. It is the same object as llRoot,
   * because bind casts rootView itself to fill both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadFirst;

  @NonNull
  public final CircleImageView civHeadSecond;

  @NonNull
  public final CircleImageView civHeadThird;

  @NonNull
  public final ImageView ivGlobalMaleFirst;

  @NonNull
  public final ImageView ivGlobalMaleSecond;

  @NonNull
  public final ImageView ivGlobalMaleThird;

  @NonNull
  public final ImageView ivRankFirst;

  @NonNull
  public final ImageView ivRankSecond;

  @NonNull
  public final ImageView ivRankThird;

  @NonNull
  public final LinearLayout llItemFirst;

  @NonNull
  public final LinearLayout llItemSecond;

  @NonNull
  public final LinearLayout llItemThird;

  /**
   * This field is not looked up by id: bind fills it by casting the root, so it always refers to
   * the LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvNicknameFirst;

  @NonNull
  public final TextView tvNicknameSecond;

  @NonNull
  public final TextView tvNicknameThird;

  @NonNull
  public final TextView tvNumOtherFirst;

  @NonNull
  public final TextView tvNumOtherSecond;

  @NonNull
  public final TextView tvNumOtherThird;

  @NonNull
  public final TextView tvRankingNum;

  @NonNull
  public final TextView tvRankingTypeFirst;

  @NonNull
  public final TextView tvRankingTypeSecond;

  @NonNull
  public final TextView tvRankingTypeThird;

  @NonNull
  public final LiveStringTicketTextView tvTicketNameFirst;

  @NonNull
  public final LiveStringTicketTextView tvTicketNameSecond;

  @NonNull
  public final LiveStringTicketTextView tvTicketNameThird;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  @NonNull
  public final View viewTop3;

  /**
   * Only bind calls this, after it has null-checked every view argument, so each public field is
   * non-null once an instance exists.
   */
  private ViewLiveRankingListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadFirst, @NonNull CircleImageView civHeadSecond,
      @NonNull CircleImageView civHeadThird, @NonNull ImageView ivGlobalMaleFirst,
      @NonNull ImageView ivGlobalMaleSecond, @NonNull ImageView ivGlobalMaleThird,
      @NonNull ImageView ivRankFirst, @NonNull ImageView ivRankSecond,
      @NonNull ImageView ivRankThird, @NonNull LinearLayout llItemFirst,
      @NonNull LinearLayout llItemSecond, @NonNull LinearLayout llItemThird,
      @NonNull LinearLayout llRoot, @NonNull TextView tvNicknameFirst,
      @NonNull TextView tvNicknameSecond, @NonNull TextView tvNicknameThird,
      @NonNull TextView tvNumOtherFirst, @NonNull TextView tvNumOtherSecond,
      @NonNull TextView tvNumOtherThird, @NonNull TextView tvRankingNum,
      @NonNull TextView tvRankingTypeFirst, @NonNull TextView tvRankingTypeSecond,
      @NonNull TextView tvRankingTypeThird, @NonNull LiveStringTicketTextView tvTicketNameFirst,
      @NonNull LiveStringTicketTextView tvTicketNameSecond,
      @NonNull LiveStringTicketTextView tvTicketNameThird, @NonNull View viewTop1,
      @NonNull View viewTop2, @NonNull View viewTop3) {
    this.rootView = rootView;
    this.civHeadFirst = civHeadFirst;
    this.civHeadSecond = civHeadSecond;
    this.civHeadThird = civHeadThird;
    this.ivGlobalMaleFirst = ivGlobalMaleFirst;
    this.ivGlobalMaleSecond = ivGlobalMaleSecond;
    this.ivGlobalMaleThird = ivGlobalMaleThird;
    this.ivRankFirst = ivRankFirst;
    this.ivRankSecond = ivRankSecond;
    this.ivRankThird = ivRankThird;
    this.llItemFirst = llItemFirst;
    this.llItemSecond = llItemSecond;
    this.llItemThird = llItemThird;
    this.llRoot = llRoot;
    this.tvNicknameFirst = tvNicknameFirst;
    this.tvNicknameSecond = tvNicknameSecond;
    this.tvNicknameThird = tvNicknameThird;
    this.tvNumOtherFirst = tvNumOtherFirst;
    this.tvNumOtherSecond = tvNumOtherSecond;
    this.tvNumOtherThird = tvNumOtherThird;
    this.tvRankingNum = tvRankingNum;
    this.tvRankingTypeFirst = tvRankingTypeFirst;
    this.tvRankingTypeSecond = tvRankingTypeSecond;
    this.tvRankingTypeThird = tvRankingTypeThird;
    this.tvTicketNameFirst = tvTicketNameFirst;
    this.tvTicketNameSecond = tvTicketNameSecond;
    this.tvTicketNameThird = tvTicketNameThird;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
    this.viewTop3 = viewTop3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRankingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRankingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent's type
    // without attaching. Attaching is done separately below, so the view passed to bind is always
    // the inflated root and never parent.
    View root = inflater.inflate(R.layout.view_live_ranking_list_header, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRankingListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block relies on id being assigned before each lookup, so a break leaves id
    // holding exactly the resource that was not found. Example: if civ_head_third is absent, the
    // first two lookups succeed, id becomes R.id.civ_head_third, the null check breaks, and the
    // exception names that id. Only the first missing view in this order is reported, even if
    // later ones are absent too.
    missingId: {
      id = R.id.civ_head_first;
      // findChildViewById searches beneath rootView and returns null when no view has this id. The
      // result is cast to the declared type on assignment, so a view of another class with this id
      // fails here with ClassCastException.
      CircleImageView civHeadFirst = ViewBindings.findChildViewById(rootView, id);
      if (civHeadFirst == null) {
        break missingId;
      }

      id = R.id.civ_head_second;
      CircleImageView civHeadSecond = ViewBindings.findChildViewById(rootView, id);
      if (civHeadSecond == null) {
        break missingId;
      }

      id = R.id.civ_head_third;
      CircleImageView civHeadThird = ViewBindings.findChildViewById(rootView, id);
      if (civHeadThird == null) {
        break missingId;
      }

      id = R.id.iv_global_male_first;
      ImageView ivGlobalMaleFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalMaleFirst == null) {
        break missingId;
      }

      id = R.id.iv_global_male_second;
      ImageView ivGlobalMaleSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalMaleSecond == null) {
        break missingId;
      }

      id = R.id.iv_global_male_third;
      ImageView ivGlobalMaleThird = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalMaleThird == null) {
        break missingId;
      }

      id = R.id.iv_rank_first;
      ImageView ivRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFirst == null) {
        break missingId;
      }

      id = R.id.iv_rank_second;
      ImageView ivRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSecond == null) {
        break missingId;
      }

      id = R.id.iv_rank_third;
      ImageView ivRankThird = ViewBindings.findChildViewById(rootView, id);
      if (ivRankThird == null) {
        break missingId;
      }

      id = R.id.ll_item_first;
      LinearLayout llItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (llItemFirst == null) {
        break missingId;
      }

      id = R.id.ll_item_second;
      LinearLayout llItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (llItemSecond == null) {
        break missingId;
      }

      id = R.id.ll_item_third;
      LinearLayout llItemThird = ViewBindings.findChildViewById(rootView, id);
      if (llItemThird == null) {
        break missingId;
      }

      // The root itself fills llRoot, with no lookup, and this cast throws ClassCastException if
      // rootView is not a LinearLayout. The cast follows the twelve civ_head, iv and ll_item
      // lookups. A missing one of those is therefore reported as a missing id whatever the root
      // type, while later missing ids are reported only for a LinearLayout root.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_nickname_first;
      TextView tvNicknameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFirst == null) {
        break missingId;
      }

      id = R.id.tv_nickname_second;
      TextView tvNicknameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSecond == null) {
        break missingId;
      }

      id = R.id.tv_nickname_third;
      TextView tvNicknameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameThird == null) {
        break missingId;
      }

      id = R.id.tv_num_other_first;
      TextView tvNumOtherFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOtherFirst == null) {
        break missingId;
      }

      id = R.id.tv_num_other_second;
      TextView tvNumOtherSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOtherSecond == null) {
        break missingId;
      }

      id = R.id.tv_num_other_third;
      TextView tvNumOtherThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOtherThird == null) {
        break missingId;
      }

      id = R.id.tv_ranking_num;
      TextView tvRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNum == null) {
        break missingId;
      }

      id = R.id.tv_ranking_type_first;
      TextView tvRankingTypeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTypeFirst == null) {
        break missingId;
      }

      id = R.id.tv_ranking_type_second;
      TextView tvRankingTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTypeSecond == null) {
        break missingId;
      }

      id = R.id.tv_ranking_type_third;
      TextView tvRankingTypeThird = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTypeThird == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name_first;
      LiveStringTicketTextView tvTicketNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name_second;
      LiveStringTicketTextView tvTicketNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name_third;
      LiveStringTicketTextView tvTicketNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNameThird == null) {
        break missingId;
      }

      id = R.id.view_top1;
      View viewTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.view_top2;
      View viewTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop2 == null) {
        break missingId;
      }

      id = R.id.view_top3;
      View viewTop3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop3 == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The cast of rootView here cannot
      // fail, because the same cast already succeeded when llRoot was assigned.
      return new ViewLiveRankingListHeaderBinding((LinearLayout) rootView, civHeadFirst,
          civHeadSecond, civHeadThird, ivGlobalMaleFirst, ivGlobalMaleSecond, ivGlobalMaleThird,
          ivRankFirst, ivRankSecond, ivRankThird, llItemFirst, llItemSecond, llItemThird, llRoot,
          tvNicknameFirst, tvNicknameSecond, tvNicknameThird, tvNumOtherFirst, tvNumOtherSecond,
          tvNumOtherThird, tvRankingNum, tvRankingTypeFirst, tvRankingTypeSecond, tvRankingTypeThird,
          tvTicketNameFirst, tvTicketNameSecond, tvTicketNameThird, viewTop1, viewTop2, viewTop3);
    }
    // This runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message ends with something like id/civ_head_third rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
