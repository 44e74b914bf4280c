// Stand-in for the com.sd.lib animator library: an animator listener with empty callbacks.
package com.sd.lib.animator.listener;

import android.animation.AnimatorListenerAdapter;

public class FAnimatorListener extends AnimatorListenerAdapter
{
}
