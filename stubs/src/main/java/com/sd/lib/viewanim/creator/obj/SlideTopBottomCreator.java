// Stand-in for the com.sd.lib viewanim library: slides a view in and out at the nearer of its parent's top and bottom edges.
package com.sd.lib.viewanim.creator.obj;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.sd.lib.viewanim.FVisibilityAnimator;

public class SlideTopBottomCreator implements FVisibilityAnimator.AnimatorCreator
{
    @Override
    public Animator createAnimator(boolean show, View view)
    {
        final View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        final int parentHeight = parent == null ? view.getBottom() : parent.getHeight();
        final boolean atTop = view.getTop() + view.getHeight() / 2 < parentHeight / 2;
        final float outside = atTop ? -view.getBottom() : parentHeight - view.getTop();
        final float from = show ? outside : 0f;
        final float to = show ? 0f : outside;
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).setDuration(200);
    }
}
