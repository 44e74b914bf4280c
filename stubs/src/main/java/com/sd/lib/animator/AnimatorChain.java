// Stand-in for the com.sd.lib animator library: the whole chain of nodes built with FNodeAnimator.
package com.sd.lib.animator;

public interface AnimatorChain
{
    void start();

    void cancel();
}
