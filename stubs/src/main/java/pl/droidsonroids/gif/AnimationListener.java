// Stand-in for android-gif-drawable's loop listener (the served library decodes in Android-only
// native code, which can't load here).
package pl.droidsonroids.gif;

public interface AnimationListener
{
    /** Called each time one loop of the animation ends; loopNumber counts from 0. */
    void onAnimationCompleted(int loopNumber);
}
