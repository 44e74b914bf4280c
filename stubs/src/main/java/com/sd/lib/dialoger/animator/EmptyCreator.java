// Stand-in for the com.sd.lib dialoger library: the content appears without animation.
package com.sd.lib.dialoger.animator;

import android.animation.Animator;
import android.view.View;

import com.sd.lib.dialoger.Dialoger;

public class EmptyCreator implements Dialoger.AnimatorCreator
{
    @Override
    public Animator createAnimator(View view)
    {
        return null;
    }
}
