// Stand-in for the com.sd.lib looper library: runs a Runnable repeatedly.
package com.sd.lib.looper;

public interface FLooper
{
    boolean isStarted();

    void setInterval(long interval);

    /**
     * Runs the runnable now and then every interval until {@link #stop()}; replaces a running one.
     */
    void start(Runnable runnable);

    void stop();
}
