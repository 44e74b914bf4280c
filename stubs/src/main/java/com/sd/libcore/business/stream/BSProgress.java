// Stand-in for the com.sd.libcore library: a business asks its UI to show or hide progress.
package com.sd.libcore.business.stream;

import com.sd.lib.stream.FStream;

public interface BSProgress extends FStream
{
    void bsShowProgress(String msg);

    void bsHideProgress();
}
