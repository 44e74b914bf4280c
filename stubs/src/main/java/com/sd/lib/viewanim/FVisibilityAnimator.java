// Stand-in for the com.sd.lib viewanim library: animates a view in when shown and out when hidden.
package com.sd.lib.viewanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FVisibilityAnimator
{
    private final View mView;
    private AnimatorCreator mCreator;
    private final List<Animator.AnimatorListener> mShowListeners = new ArrayList<>();
    private final List<Animator.AnimatorListener> mHideListeners = new ArrayList<>();
    private Animator mShowAnimator;
    private Animator mHideAnimator;

    public FVisibilityAnimator(View view)
    {
        mView = view;
    }

    public void setAnimatorCreator(AnimatorCreator creator)
    {
        mCreator = creator;
    }

    public void addShowAnimatorListener(Animator.AnimatorListener listener)
    {
        mShowListeners.add(listener);
    }

    public void addHideAnimatorListener(Animator.AnimatorListener listener)
    {
        mHideListeners.add(listener);
    }

    /**
     * Makes the view visible and animates it in.
     *
     * @return whether an animation started
     */
    public boolean startShow()
    {
        cancel(mHideAnimator);
        mView.setVisibility(View.VISIBLE);
        mShowAnimator = mCreator == null ? null : mCreator.createAnimator(true, mView);
        if (mShowAnimator == null)
        {
            return false;
        }
        for (Animator.AnimatorListener listener : mShowListeners)
        {
            mShowAnimator.addListener(listener);
        }
        mShowAnimator.start();
        return true;
    }

    /**
     * Animates a visible view out; it is invisible once the animation ends.
     *
     * @return whether an animation started
     */
    public boolean startHide()
    {
        if (mView.getVisibility() != View.VISIBLE || (mHideAnimator != null && mHideAnimator.isRunning()))
        {
            return false;
        }
        cancel(mShowAnimator);
        mHideAnimator = mCreator == null ? null : mCreator.createAnimator(false, mView);
        if (mHideAnimator == null)
        {
            return false;
        }
        mHideAnimator.addListener(new AnimatorListenerAdapter()
        {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation)
            {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                if (!mCanceled)
                {
                    mView.setVisibility(View.INVISIBLE);
                    mView.setTranslationY(0);
                }
            }
        });
        for (Animator.AnimatorListener listener : mHideListeners)
        {
            mHideAnimator.addListener(listener);
        }
        mHideAnimator.start();
        return true;
    }

    private static void cancel(Animator animator)
    {
        if (animator != null && animator.isRunning())
        {
            animator.cancel();
        }
    }

    public interface AnimatorCreator
    {
        /**
         * The animator that brings the view in (show) or takes it out, or null for none.
         */
        Animator createAnimator(boolean show, View view);
    }
}
