// Stand-in for the com.sd.lib animator library: makes the animated view invisible when the animation ends.
package com.sd.lib.animator.listener.api;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.sd.lib.animator.listener.FAnimatorListener;

public class OnEndInvisible extends FAnimatorListener
{
    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        if (animation instanceof ObjectAnimator && ((ObjectAnimator) animation).getTarget() instanceof View)
        {
            ((View) ((ObjectAnimator) animation).getTarget()).setVisibility(View.INVISIBLE);
        }
    }
}
