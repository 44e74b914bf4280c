// Stand-in for the com.sd.lib animator library: one node of an animator chain, animating one property of a view.
package com.sd.lib.animator;

import android.animation.Animator;
import android.animation.TimeInterpolator;

public interface NodeAnimator
{
    NodeAnimator translationX(float... values);

    NodeAnimator translationY(float... values);

    NodeAnimator alpha(float... values);

    NodeAnimator setDuration(long duration);

    NodeAnimator setInterpolator(TimeInterpolator interpolator);

    NodeAnimator addListener(Animator.AnimatorListener... listeners);

    /**
     * A new node on the same view that plays together with this one.
     */
    NodeAnimator with();

    /**
     * Like {@link #with()}, taking this node's duration and interpolator.
     */
    NodeAnimator withClone();

    /**
     * A new node on the same view that plays after this one (and those with it).
     */
    NodeAnimator next();

    AnimatorChain chain();

    /**
     * Starts the chain this node belongs to.
     */
    void start();

    void cancel();
}
