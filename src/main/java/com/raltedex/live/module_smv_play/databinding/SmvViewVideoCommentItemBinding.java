/*
 * Wraps one comment row layout, smv_view_video_comment_item, exposing sixteen child views: three
 * image views, seven linear layouts, a relative layout, three text views, a span text view and an
 * avatar view. inflate inflates the layout and hands the root to bind. bind looks up all sixteen
 * ids in alphabetical order of id name, stops at the first one that is absent and throws with its
 * resource name, or otherwise builds the binding in one constructor call. Each field is final and
 * set once, so a row keeps the same view objects for as long as the binding lives.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.module_smv_play.R;
import com.sd.lib.span.view.FRegexSpanTextView;

public final class SmvViewVideoCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBackChildComment;

  @NonNull
  public final LinearLayout llChildComment;

  @NonNull
  public final LinearLayout llChildCommentList;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMoreChildComment;

  @NonNull
  public final LinearLayout llTopLine;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final FRegexSpanTextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreChildComment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AvatarFrameView viewHead;

  /**
   * Arguments are positional and seven of them are LinearLayout, so swapping two of them in the
   * call from bind still compiles but wires fields to the wrong views. Keep that call's order in
   * step with this list.
   */
  private SmvViewVideoCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthor, @NonNull ImageView ivGender, @NonNull ImageView ivLike,
      @NonNull LinearLayout llBackChildComment, @NonNull LinearLayout llChildComment,
      @NonNull LinearLayout llChildCommentList, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llMoreChildComment,
      @NonNull LinearLayout llTopLine, @NonNull RelativeLayout rlComment,
      @NonNull FRegexSpanTextView tvContent, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMoreChildComment, @NonNull TextView tvNickname,
      @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivGender = ivGender;
    this.ivLike = ivLike;
    this.llBackChildComment = llBackChildComment;
    this.llChildComment = llChildComment;
    this.llChildCommentList = llChildCommentList;
    this.llContent = llContent;
    this.llLike = llLike;
    this.llMoreChildComment = llMoreChildComment;
    this.llTopLine = llTopLine;
    this.rlComment = rlComment;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreChildComment = tvMoreChildComment;
    this.tvNickname = tvNickname;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewVideoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView after
    // inflation instead, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. Example:
    // if iv_author, iv_gender and iv_like exist but ll_back_child_comment does not, the fourth
    // check breaks with id set to R.id.ll_back_child_comment and no later id is searched.
    missingId: {
      id = R.id.iv_author;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view carries the id.
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_back_child_comment;
      LinearLayout llBackChildComment = ViewBindings.findChildViewById(rootView, id);
      if (llBackChildComment == null) {
        break missingId;
      }

      id = R.id.ll_child_comment;
      LinearLayout llChildComment = ViewBindings.findChildViewById(rootView, id);
      if (llChildComment == null) {
        break missingId;
      }

      id = R.id.ll_child_comment_list;
      LinearLayout llChildCommentList = ViewBindings.findChildViewById(rootView, id);
      if (llChildCommentList == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_more_child_comment;
      LinearLayout llMoreChildComment = ViewBindings.findChildViewById(rootView, id);
      if (llMoreChildComment == null) {
        break missingId;
      }

      id = R.id.ll_top_line;
      LinearLayout llTopLine = ViewBindings.findChildViewById(rootView, id);
      if (llTopLine == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // Typed as FRegexSpanTextView, so a plain TextView under tv_content fails this assignment
      // with a ClassCastException instead of returning null.
      FRegexSpanTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_more_child_comment;
      TextView tvMoreChildComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreChildComment == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast then requires the root
      // to be a LinearLayout.
      return new SmvViewVideoCommentItemBinding((LinearLayout) rootView, ivAuthor, ivGender, ivLike,
          llBackChildComment, llChildComment, llChildCommentList, llContent, llLike,
          llMoreChildComment, llTopLine, rlComment, tvContent, tvLikeCount, tvMoreChildComment,
          tvNickname, viewHead);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in
    // id/tv_nickname, so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
