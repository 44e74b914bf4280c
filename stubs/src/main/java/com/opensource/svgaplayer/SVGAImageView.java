// Stand-in for the SVGA player's view (the player is not served here): draws nothing, but plays the
// item's frames in time, loop by loop, with the step, repeat and finish callbacks.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView
{
    /** 0 (or less) = endless. */
    private int mLoops;
    private SVGACallback mCallback;
    private SVGAVideoEntity mVideoItem;
    private ValueAnimator mAnimator;

    public SVGAImageView(Context context)
    {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setLoops(int loops)
    {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback)
    {
        mCallback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem)
    {
        mVideoItem = videoItem;
    }

    public void startAnimation()
    {
        stopAnimation();
        final SVGAVideoEntity item = mVideoItem;
        if (item == null)
        {
            return;
        }
        // Only the frame number is animated. Nothing is drawn and no sound is played, whereas the
        // library's view renders each frame of the item and plays its audio.
        final ValueAnimator animator = ValueAnimator.ofInt(0, item.getFrames() - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(item.getFrames() * 1000L / item.getFPS());
        animator.setRepeatCount(mLoops > 0 ? mLoops - 1 : ValueAnimator.INFINITE);
        animator.addUpdateListener(animation ->
        {
            if (mCallback != null)
            {
                final int frame = (int) animation.getAnimatedValue();
                mCallback.onStep(frame, (frame + 1) / (double) item.getFrames());
            }
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            private boolean mCancelled;

            @Override
            public void onAnimationRepeat(Animator animation)
            {
                if (mCallback != null)
                {
                    mCallback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                if (mAnimator == animation)
                {
                    mAnimator = null;
                }
                if (!mCancelled && mCallback != null)
                {
                    mCallback.onFinished();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    public void stopAnimation()
    {
        final ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null)
        {
            animator.cancel();
        }
    }

    /** Drops the item, so nothing is left to show. */
    public void clear()
    {
        stopAnimation();
        mVideoItem = null;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
