// Stand-in for the com.sd.lib dialoger library: the content slides in from the nearer of the top and bottom edges.
package com.sd.lib.dialoger.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.dialoger.Dialoger;

public class SlideTopBottomCreator implements Dialoger.AnimatorCreator
{
    @Override
    public Animator createAnimator(View view)
    {
        final ViewGroup parent = (ViewGroup) view.getParent();
        final int height = view.getHeight();
        final boolean fromTop = parent != null && view.getTop() + height / 2 < parent.getHeight() / 2;
        final float start = fromTop ? -(view.getTop() + height) : (parent == null ? height : parent.getHeight() - view.getTop());
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, start, 0f).setDuration(200);
    }
}
