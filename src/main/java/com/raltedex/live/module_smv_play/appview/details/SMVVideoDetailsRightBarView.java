/*
 * Renders the right-hand action column of a video: avatar, follow, live badge, like, comment and
 * share with their counts. The view registers itself as the click listener for five children and
 * onClick maps each child to a Callback method. Like state is kept locally in mHasLike and
 * mLikeCount, so performClickLike and performClickUnlike can update the icon and count at once
 * without a round trip.
 */
package com.raltedex.live.module_smv_play.appview.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoDetailsRightBarBinding;
import com.raltedex.live.module_smv_play.utils.SMVPlayUtils;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FControlView;

public class SMVVideoDetailsRightBarView extends FControlView
{
    private final SmvViewVideoDetailsRightBarBinding mBinding;
    private Callback mCallback;

    public SMVVideoDetailsRightBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_details_right_bar);
        mBinding = SmvViewVideoDetailsRightBarBinding.bind(getContentView());

        // Each of these five views must have a matching branch in onClick, or its taps do nothing.
        mBinding.viewHead.setOnClickListener(this);
        mBinding.ivFollow.setOnClickListener(this);
        mBinding.llLike.setOnClickListener(this);
        mBinding.llComment.setOnClickListener(this);
        mBinding.llShare.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);

        // Dispatch compares views by identity; mCallback is called directly, so setCallback must
        // run before the first tap.
        if (view == mBinding.viewHead)
        {
            mCallback.onClickHeadImage();
        } else if (view == mBinding.ivFollow)
        {
            mCallback.onClickFollow();
        } else if (view == mBinding.llLike)
        {
            mCallback.onClickLike();
        } else if (view == mBinding.llComment)
        {
            mCallback.onClickComment();
        } else if (view == mBinding.llShare)
        {
            mCallback.onClickShare();
        }
    }

    public interface Callback
    {
        /**
         * 点击了头像
         */
        void onClickHeadImage();

        /**
         * 点击了关注
         */
        void onClickFollow();

        /**
         * 点击了点赞
         */
        void onClickLike();


        /**
         * 点击了评论
         */
        void onClickComment();

        /**
         * 点击了分享
         */
        void onClickShare();
    }

    public void bindHeadImage(String headImageUrl, String nickname)
    {
        // The third argument is passed as 0 on every call.
        mBinding.viewHead.bindData(headImageUrl, nickname, 0);
    }

    public void bindShowFollow(boolean show)
    {
        mBinding.ivFollow.setVisibility(show ? VISIBLE : GONE);
    }

    public void bindLiveState(boolean isLiving)
    {
        mBinding.ivLiveState.setVisibility(isLiving ? View.VISIBLE : View.GONE);
    }

    /**
     * Last count shown, stored after clamping, so the perform methods can step it by one.
     */
    private int mLikeCount;
    private boolean mHasLike;

    public void bindLikeCount(int count)
    {
        // Negative counts are clamped to 0, so unliking at 0 computes -1 and still displays 0.
        if (count < 0)
            count = 0;

        mLikeCount = count;
        // The text comes from SMVPlayUtils.formatCount; the raw int is kept only in mLikeCount.
        final String format = SMVPlayUtils.formatCount(count);
        mBinding.tvLikeCount.setText(format);
    }

    public void bindHasLike(boolean hasLike, boolean animated)
    {
        // Calls that repeat the current state return at once, so a second animated like does not
        // restart the animation.
        if (mHasLike != hasLike)
        {
            mHasLike = hasLike;
            if (hasLike)
            {
                if (animated)
                {
                    // The animated resource is set first, then its drawable is fetched and
                    // started, because the drawable only exists after setImageResource.
                    mBinding.ivLike.setImageResource(R.drawable.smv_anim_like_btn_click);
                    final Drawable drawable = mBinding.ivLike.getDrawable();
                    FViewUtil.startAnimationDrawable(drawable);
                } else
                {
                    mBinding.ivLike.setImageResource(R.drawable.smv_like_selected);
                }
            } else
            {
                // Any animation still running from a like is stopped before the image is replaced.
                FViewUtil.stopAnimationDrawable(mBinding.ivLike.getDrawable());
                mBinding.ivLike.setImageResource(R.drawable.smv_like);
            }
        }
    }

    /**
     * 执行点赞
     */
    public void performClickLike()
    {
        // Icon and count change together; a count of 99 becomes 100 and is formatted for display.
        bindHasLike(true, true);
        bindLikeCount(mLikeCount + 1);
    }

    /**
     * 执行取消点赞
     */
    public void performClickUnlike()
    {
        // Unlike never animates, and the count is decremented from the locally stored value, not
        // from server data.
        bindHasLike(false, false);
        bindLikeCount(mLikeCount - 1);
    }

    public void bindCommentCount(int count)
    {
        // Comment and share counts are formatted the same way but are neither clamped nor stored.
        final String format = SMVPlayUtils.formatCount(count);
        mBinding.tvCommentCount.setText(format);
    }

    public void bindShareCount(int count)
    {
        final String format = SMVPlayUtils.formatCount(count);
        mBinding.tvShareCount.setText(format);
    }
}
