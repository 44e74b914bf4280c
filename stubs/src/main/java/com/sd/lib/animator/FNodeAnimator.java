// Stand-in for the com.sd.lib animator library: builds a chain of property animations on a view, node by node;
// a view shows when its animation starts.
package com.sd.lib.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FNodeAnimator implements NodeAnimator
{
    private final View mTarget;
    private final Chain mChain;
    private Property<View, Float> mProperty;
    private float[] mValues;
    private long mDuration = 300;
    private TimeInterpolator mInterpolator;
    private final List<Animator.AnimatorListener> mListeners = new ArrayList<>();

    public FNodeAnimator(View target)
    {
        this(target, new Chain());
        mChain.steps.add(new ArrayList<FNodeAnimator>());
        mChain.lastStep().add(this);
    }

    private FNodeAnimator(View target, Chain chain)
    {
        mTarget = target;
        mChain = chain;
    }

    private NodeAnimator property(Property<View, Float> property, float... values)
    {
        mProperty = property;
        mValues = values;
        return this;
    }

    @Override
    public NodeAnimator translationX(float... values)
    {
        return property(View.TRANSLATION_X, values);
    }

    @Override
    public NodeAnimator translationY(float... values)
    {
        return property(View.TRANSLATION_Y, values);
    }

    @Override
    public NodeAnimator alpha(float... values)
    {
        return property(View.ALPHA, values);
    }

    @Override
    public NodeAnimator setDuration(long duration)
    {
        mDuration = duration;
        return this;
    }

    @Override
    public NodeAnimator setInterpolator(TimeInterpolator interpolator)
    {
        mInterpolator = interpolator;
        return this;
    }

    @Override
    public NodeAnimator addListener(Animator.AnimatorListener... listeners)
    {
        mListeners.addAll(Arrays.asList(listeners));
        return this;
    }

    @Override
    public NodeAnimator with()
    {
        final FNodeAnimator node = new FNodeAnimator(mTarget, mChain);
        mChain.lastStep().add(node);
        return node;
    }

    @Override
    public NodeAnimator withClone()
    {
        final FNodeAnimator node = (FNodeAnimator) with();
        node.mDuration = mDuration;
        node.mInterpolator = mInterpolator;
        return node;
    }

    @Override
    public NodeAnimator next()
    {
        final FNodeAnimator node = new FNodeAnimator(mTarget, mChain);
        mChain.steps.add(new ArrayList<FNodeAnimator>());
        mChain.lastStep().add(node);
        return node;
    }

    @Override
    public AnimatorChain chain()
    {
        return mChain;
    }

    @Override
    public void start()
    {
        mChain.start();
    }

    @Override
    public void cancel()
    {
        mChain.cancel();
    }

    private Animator build()
    {
        // a node without a property only takes its duration
        final ValueAnimator animator = mProperty == null
                ? ValueAnimator.ofFloat(0f, 1f)
                : ObjectAnimator.ofFloat(mTarget, mProperty, mValues);
        animator.setDuration(mDuration);
        if (mInterpolator != null)
        {
            animator.setInterpolator(mInterpolator);
        }
        // the target shows when its animation starts
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                mTarget.setVisibility(View.VISIBLE);
            }
        });
        for (Animator.AnimatorListener listener : mListeners)
        {
            animator.addListener(listener);
        }
        return animator;
    }

    private static final class Chain implements AnimatorChain
    {
        final List<List<FNodeAnimator>> steps = new ArrayList<>();
        private AnimatorSet mSet;

        List<FNodeAnimator> lastStep()
        {
            return steps.get(steps.size() - 1);
        }

        @Override
        public void start()
        {
            cancel();
            // built on each start, so values changed since then apply
            final List<Animator> sequence = new ArrayList<>();
            for (List<FNodeAnimator> step : steps)
            {
                final AnimatorSet together = new AnimatorSet();
                final List<Animator> animators = new ArrayList<>();
                for (FNodeAnimator node : step)
                {
                    animators.add(node.build());
                }
                together.playTogether(animators);
                sequence.add(together);
            }
            mSet = new AnimatorSet();
            mSet.playSequentially(sequence);
            mSet.start();
        }

        @Override
        public void cancel()
        {
            if (mSet != null)
            {
                mSet.cancel();
                mSet = null;
            }
        }
    }
}
