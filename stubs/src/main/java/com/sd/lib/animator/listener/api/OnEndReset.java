// Stand-in for the com.sd.lib animator library: puts the animated view back to its plain state when the animation ends.
package com.sd.lib.animator.listener.api;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.sd.lib.animator.listener.FAnimatorListener;

public class OnEndReset extends FAnimatorListener
{
    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        if (animation instanceof ObjectAnimator && ((ObjectAnimator) animation).getTarget() instanceof View)
        {
            final View view = (View) ((ObjectAnimator) animation).getTarget();
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }
}
