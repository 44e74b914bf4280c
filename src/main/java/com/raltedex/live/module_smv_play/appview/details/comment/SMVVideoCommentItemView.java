/*
 * Renders one comment row: avatar, nickname, gender icon, author badge, like count, and one styled
 * text line built from an optional reply prefix, the content, @-mentions, bracket-token images and
 * the display time. The class nests instances of itself for child comments. The model's ext object
 * drives the child section through mCommentModelCallback (clear, add, insert, delete, visibility
 * and "more" text), and each child forwards its user events up through the parent's callback
 * holder. The model callback is registered in bindData and on attach, and removed on detach.
 * Clicks and long-clicks only become Callback events; the row sends no requests itself.
 */
package com.raltedex.live.module_smv_play.appview.details.comment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoCommentItemBinding;
import com.raltedex.live.module_smv_play.dialog.SMVVideoCommentLongClickDialog;
import com.raltedex.live.module_smv_play.model.SMVAtUserModel;
import com.raltedex.live.module_smv_play.model.SMVVideoCommentModel;
import com.raltedex.live.module_smv_play.utils.MatchAtUserCallback;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.span.FImageSpan;
import com.sd.lib.span.utils.FRegexHandler;
import com.sd.lib.span.utils.FSpanUtil;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.libcore.view.FViewGroup;

import java.util.List;

/**
 * 评论内容
 */
public class SMVVideoCommentItemView extends FViewGroup {
    private final SmvViewVideoCommentItemBinding mBinding;

    private SMVVideoCommentModel mCommentModel; // 当前评论
    private SMVVideoCommentModel mParentCommentModel; // 父评论
    /**
     * Compared with each comment's user id to show the author badge, and handed unchanged to every
     * child row created here.
     */
    private String mAuthorId; // 短视频的作者

    /**
     * Every user action in this row, and in every nested child row, ends in a call on get() of
     * this holder.
     */
    public final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    public SMVVideoCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_comment_item);
        mBinding = SmvViewVideoCommentItemBinding.bind(getContentView());

        mBinding.rlComment.setOnClickListener(this);
        mBinding.viewHead.setOnClickListener(this);
        mBinding.tvNickname.setOnClickListener(this);
        mBinding.llLike.setOnClickListener(this);
        mBinding.llMoreChildComment.setOnClickListener(this);
        mBinding.llBackChildComment.setOnClickListener(this);

        // Returns whatever showLongClickDialog returns, so the long press is consumed only when
        // the dialog actually opens.
        mBinding.rlComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return showLongClickDialog();
            }
        });

        // Registered once per view instance, before any text is set. Bracket tokens matched in
        // tvContent become image spans (see mBracketResDrawableCallback).
        mBinding.tvContent.getRegexHandler().addMatchCallback(mBracketResDrawableCallback);
    }

    public void setCallback(Callback callback) {
        mCallbackHolder.set(callback);
    }

    public SMVVideoCommentModel getCommentModel() {
        return mCommentModel;
    }

    /**
     * Needs a non-null commentModel whose user id and ext are non-null. parentCommentModel is null
     * for top-level rows and set for child rows. The ext callback is registered first, and
     * initChildComment runs last, so the ext can already reach this view's child section when it
     * initialises.
     */
    public void bindData(SMVVideoCommentModel commentModel, SMVVideoCommentModel parentCommentModel, String authorId) {
        mCommentModel = commentModel;
        mParentCommentModel = parentCommentModel;
        mAuthorId = authorId;
        setModelCallback();

        // 头像
        mBinding.viewHead.bindData(commentModel.getHead_image(), commentModel.getAvatar_frame_image(), 0);

        // 昵称
        mBinding.tvNickname.setText(commentModel.getNick_name());

        // 性别
        if (commentModel.getSex() == 1) {
            // A sex of 1 selects the male icon; every other value, including 0, selects the female
            // icon.
            mBinding.ivGender.setImageResource(R.drawable.smv_comment_male);
        } else {
            mBinding.ivGender.setImageResource(R.drawable.smv_comment_female);
        }

        // 作者
        boolean isAuthor = commentModel.getUser_id().equals(authorId);
        // equals is called on the comment's user id, so a null authorId simply hides the badge.
        mBinding.ivAuthor.setVisibility(isAuthor ? VISIBLE : GONE);

        // 点赞
        bindLikeState(commentModel);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        final String toUserId = commentModel.getTo_user_id();
        // The reply prefix appears only in child rows whose target user differs from the parent's
        // author. For example, with the parent by A, a reply to B renders "回复  B：content", while a
        // reply to A renders just the content.
        if (parentCommentModel != null && !parentCommentModel.getUser_id().equals(toUserId)) {
            // 回复
            FSpanUtil.appendSpan(ssb, "回复  ", new ForegroundColorSpan(getResources().getColor(R.color.res_text_gray_l)));

            // 回复的人
            String toNickName = commentModel.getTo_nick_name();
            // With an empty nickname the "回复  " label and the "：" are still written, but no
            // clickable name appears between them.
            if (!TextUtils.isEmpty(toNickName)) {
                FSpanUtil.appendSpan(ssb, toNickName, new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                        R.color.smv_play_video_comment_reply_nickname)), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mCallbackHolder.get().onClickUserInfo(toUserId);
                    }

                    // The empty override stops ClickableSpan's default link color and underline,
                    // so the ForegroundColorSpan color stays visible.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                });
            }
            ssb.append("：");
        }

        // 评论内容
        ssb.append(commentModel.getContent());

        // 被@的用户
        initAtUser(commentModel.getAt_user_list());

        // The time follows after two spaces, drawn at 60% of the text size in the time color.
        ssb.append("  ");
        FSpanUtil.appendSpan(ssb, commentModel.getExt().getDisplayTime(),
                new ForegroundColorSpan(getResources().getColor(R.color.smv_play_video_comment_time)),
                new RelativeSizeSpan(0.6f));

        // Set after initAtUser, so the mention matchers are already registered on the regex
        // handler when this text is applied.
        mBinding.tvContent.setText(ssb);
        commentModel.getExt().initChildComment();
    }

    /**
     * Adds one MatchAtUserCallback per mentioned user to tvContent's regex handler, and each bind
     * adds them again. A null list means there are no mentions.
     */
    private void initAtUser(List<SMVAtUserModel> list) {
        if (list == null) return;

        for (final SMVAtUserModel item : list) {
            mBinding.tvContent.getRegexHandler().addMatchCallback(new MatchAtUserCallback(item.getUser_id(), item.getNick_name()) {
                @Override
                protected void onClickUser(String userId) {
                    // Reports the id of the mentioned user this matcher was created for.
                    mCallbackHolder.get().onClickUserInfo(item.getUser_id());
                }
            });
        }
    }

    /**
     * 绑定点赞状态
     *
     * @param commentModel
     */
    private void bindLikeState(SMVVideoCommentModel commentModel) {
        // A has_digg of 1 means the current user has liked the comment; any other value shows the
        // unliked icon.
        if (commentModel.getHas_digg() == 1) {
            mBinding.ivLike.setImageResource(R.drawable.smv_ic_comment_like_selected);
        } else {
            mBinding.ivLike.setImageResource(R.drawable.smv_ic_comment_like);
        }

        // A zero or negative count shows blank text; 12345 would show formatCount's "w" form.
        if (commentModel.getDigg_count() > 0) {
            mBinding.tvLikeCount.setText(formatCount(commentModel.getDigg_count()));
        } else {
            mBinding.tvLikeCount.setText("");
        }
    }

    /**
     * 添加子评论
     *
     * @param list
     * @param parentModel
     */
    private void addChildComment(List<SMVVideoCommentModel> list, SMVVideoCommentModel parentModel) {
        // Null and empty lists are no-ops. Otherwise each comment is appended at the end, in list
        // order.
        if (list == null || list.isEmpty()) return;

        for (SMVVideoCommentModel item : list) {
            SMVVideoCommentItemView view = createChildCommentView(item, parentModel);
            mBinding.llChildCommentList.addView(view);
        }
    }

    /**
     * 插入子评论
     *
     * @param replyModel
     */
    private void insertReplyComment(SMVVideoCommentModel replyModel) {
        // Index 0 puts a new reply at the top of the child list; this row's own model becomes its
        // parent.
        SMVVideoCommentItemView view = createChildCommentView(replyModel, mCommentModel);
        mBinding.llChildCommentList.addView(view, 0);
    }

    /**
     * 删除子评论
     *
     * @param commentModel
     */
    private void deleteChildComment(SMVVideoCommentModel commentModel) {
        // Linear search by equals over the displayed children. Only the first matching row is
        // removed, and no match leaves the list unchanged.
        int size = mBinding.llChildCommentList.getChildCount();
        View targetView = null;
        for (int i = 0; i < size; i++) {
            View view = mBinding.llChildCommentList.getChildAt(i);
            if (view instanceof SMVVideoCommentItemView && commentModel.equals(((SMVVideoCommentItemView) view).getCommentModel())) {
                targetView = view;
                break;
            }
        }

        if (targetView != null) {
            mBinding.llChildCommentList.removeView(targetView);
        }
    }

    /**
     * Each child is a full SMVVideoCommentItemView with 6dp vertical padding and a 26dp avatar. It
     * shares mAuthorId and re-forwards every callback to this row's holder, so events from any
     * nesting depth reach the top-level listener.
     */
    private SMVVideoCommentItemView createChildCommentView(SMVVideoCommentModel commentModel, SMVVideoCommentModel parentModel) {
        final int paddingVertical = FResUtil.dp2px(6);
        final int headSize = FResUtil.dp2px(26);

        SMVVideoCommentItemView view = new SMVVideoCommentItemView(getContext(), null);
        view.setPadding(0, paddingVertical, 0, paddingVertical);
        FViewUtil.setSize(view.mBinding.viewHead, headSize, headSize);

        view.bindData(commentModel, parentModel, mAuthorId);
        view.setCallback(new Callback() {
            @Override
            public void onClickUserInfo(String userId) {
                mCallbackHolder.get().onClickUserInfo(userId);
            }

            @Override
            public void onClickComment(SMVVideoCommentModel comment, SMVVideoCommentModel parent) {
                mCallbackHolder.get().onClickComment(comment, parent);
            }

            @Override
            public void onClickLikeComment(SMVVideoCommentModel comment) {
                mCallbackHolder.get().onClickLikeComment(comment);
            }

            @Override
            public void loadMoreChildComment(int page, SMVVideoCommentModel parentComment) {
                mCallbackHolder.get().loadMoreChildComment(page, parentComment);
            }

            @Override
            public void onClickDeleteComment(SMVVideoCommentModel currentComment, SMVVideoCommentModel parentComment) {
                // Forwards the parentModel this child was created with, ignoring the parentComment
                // argument the child reports.
                mCallbackHolder.get().onClickDeleteComment(currentComment, parentModel);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by identity against the bound views. Any other clicked view falls through
        // with no callback.
        super.onClick(v);
        if (v == mBinding.rlComment) {
            mCallbackHolder.get().onClickComment(mCommentModel, mParentCommentModel);
        } else if (v == mBinding.llMoreChildComment) {
            if (mCommentModel != null) {
                // Only tells the model's ext. The ext then updates this row's child list and
                // toggles through mCommentModelCallback.
                mCommentModel.getExt().clickMoreChildComment();
            }
        } else if (v == mBinding.llBackChildComment) {
            if (mCommentModel != null) {
                mCommentModel.getExt().clickBackChildComment();
            }
        } else if (v == mBinding.llLike) {
            if (mCommentModel != null) {
                mCallbackHolder.get().onClickLikeComment(mCommentModel);
            }
        } else if (v == mBinding.viewHead || v == mBinding.tvNickname) {
            if (mCommentModel != null) {
                mCallbackHolder.get().onClickUserInfo(mCommentModel.getUser_id());
            }
        }
    }

    /**
     * 显示长按弹窗
     *
     * @return
     */
    private boolean showLongClickDialog() {
        // Returns false with no dialog for an unbound row or when ext reports the comment is not
        // the user's own.
        if (mCommentModel == null) return false;

        if (!mCommentModel.getExt().isMyComment()) return false;

        SMVVideoCommentLongClickDialog dialog = new SMVVideoCommentLongClickDialog(mCommentModel, getActivity());
        dialog.setCallback(new SMVVideoCommentLongClickDialog.Callback() {
            @Override
            public void onClickDelete(SMVVideoCommentModel dialogCommentModel) {
                // Reports this row's bound comment and parent rather than the dialog's argument.
                mCallbackHolder.get().onClickDeleteComment(mCommentModel, mParentCommentModel);
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Called from bindData and onAttachedToWindow; removeModelCallback undoes it on detach, so a
     * detached row stops receiving model updates.
     */
    private void setModelCallback() {
        if (mCommentModel != null) {
            mCommentModel.getExt().addCallback(mCommentModelCallback);
        }
    }

    private void removeModelCallback() {
        if (mCommentModel != null) {
            mCommentModel.getExt().removeCallback(mCommentModelCallback);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setModelCallback();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeModelCallback();
    }

    /**
     * 10000 and above is divided by 10000 to one decimal and suffixed with "w", e.g. 12345 gives a
     * value near 1.2 plus "w". Below that the plain number is shown, e.g. 9999 gives "9999".
     */
    private static String formatCount(int count) {
        if (count >= 10000) {
            return FMathUtil.divide(count, 10000.0, 1) + "w";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Events a row raises for its host. Child rows route theirs through the parent row's holder.
     */
    public interface Callback {
        /**
         * 点击头像，昵称
         *
         * @param userId
         */
        void onClickUserInfo(String userId);

        /**
         * 点击评论
         *
         * @param comment
         * @param parentComment
         */
        void onClickComment(SMVVideoCommentModel comment, SMVVideoCommentModel parentComment);

        /**
         * 点赞评论
         *
         * @param comment
         */
        void onClickLikeComment(SMVVideoCommentModel comment);

        /**
         * 加载更多的子评论
         *
         * @param page          页码
         * @param parentComment 父评论
         */
        void loadMoreChildComment(int page, SMVVideoCommentModel parentComment);

        /**
         * 点击删除评论
         *
         * @param currentComment 当前的评论
         * @param parentComment  父评论
         */
        void onClickDeleteComment(SMVVideoCommentModel currentComment,
                                  SMVVideoCommentModel parentComment);
    }

    /**
     * The interface the model's ext uses to manipulate this row's child section, such as paging
     * state, visibility and the list contents.
     */
    private final SMVVideoCommentModel.Callback mCommentModelCallback = new SMVVideoCommentModel.Callback() {
        @Override
        public void removeOldChildComment() {
            mBinding.llChildCommentList.removeAllViews();
        }

        @Override
        public int getChildCommentViewCount() {
            // Lets the ext know how many child rows are currently displayed.
            return mBinding.llChildCommentList.getChildCount();
        }

        @Override
        public void addChildComment(List<SMVVideoCommentModel> list, SMVVideoCommentModel parentModel) {
            SMVVideoCommentItemView.this.addChildComment(list, parentModel);
        }

        @Override
        public void insertReplyComment(SMVVideoCommentModel replyModel) {
            SMVVideoCommentItemView.this.insertReplyComment(replyModel);
        }

        @Override
        public void updateMoreChildCommentString(String text) {
            mBinding.tvMoreChildComment.setText(text);
        }

        @Override
        public void updateChildCommentVisibility(boolean showSecondComment) {
            // Shows or hides the whole child-comment block, including the more/back controls.
            mBinding.llChildComment.setVisibility(showSecondComment ? VISIBLE : GONE);
        }

        @Override
        public void updateMoreChildCommentVisibility(boolean visibility) {
            mBinding.llMoreChildComment.setVisibility(visibility ? VISIBLE : GONE);
        }

        @Override
        public void updateBackChildCommentVisibility(boolean visibility) {
            mBinding.llBackChildComment.setVisibility(visibility ? VISIBLE : GONE);
        }

        @Override
        public void updateChildCommentListVisibility(boolean visibility) {
            mBinding.llChildCommentList.setVisibility(visibility ? VISIBLE : GONE);
        }

        @Override
        public void loadMoreChildComment(int page, SMVVideoCommentModel parentComment) {
            // The ext computes the page; the request itself goes up to the host.
            mCallbackHolder.get().loadMoreChildComment(page, parentComment);
        }

        @Override
        public void updateResultRequestLike(SMVVideoCommentModel comment) {
            // Rebinds the like icon and count from the comment the ext passes back after a like
            // request.
            bindLikeState(comment);
        }

        @Override
        public void deleteChildComment(SMVVideoCommentModel childComment) {
            SMVVideoCommentItemView.this.deleteChildComment(childComment);
        }
    };

    /**
     * Field initializers run after super(context, attrs) returns but before the constructor body,
     * so getContext() is valid here and the field is non-null by the time the constructor
     * registers it.
     */
    private final FRegexHandler.BracketResDrawableCallback mBracketResDrawableCallback = new FRegexHandler.BracketResDrawableCallback(getContext()) {

        @Override
        protected void onMatchResDrawable(final String input, final int start, final int end, final int resId, final SpannableStringBuilder ssb) {
            final FImageSpan span = new FImageSpan(SMVVideoCommentItemView.this.getContext(), resId);
            // Images are scaled to a 15dp height.
            span.setHeight(FResUtil.dp2px(15));

            // The span covers exactly the matched token, so the image is drawn in place of those
            // characters.
            ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    };
}
