// Stand-in for the com.sd.lib progress library: keeps a progress value from going below a floor.
package com.sd.lib.progress.core.interceptor;

public class MinProgressInterceptor implements ProgressInterceptor
{
    private final int mMin;

    public MinProgressInterceptor(int min)
    {
        mMin = min;
    }

    @Override
    public int interceptProgress(int progress)
    {
        return Math.max(mMin, progress);
    }
}
