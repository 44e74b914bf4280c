// Stand-in for the com.sd.lib dialoger library: the content fades in.
package com.sd.lib.dialoger.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.sd.lib.dialoger.Dialoger;

public class AlphaCreator implements Dialoger.AnimatorCreator
{
    @Override
    public Animator createAnimator(View view)
    {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(200);
    }
}
