// Stand-in for the com.sd.lib progress library: changes a progress value before it is applied.
package com.sd.lib.progress.core.interceptor;

public interface ProgressInterceptor
{
    int interceptProgress(int progress);
}
