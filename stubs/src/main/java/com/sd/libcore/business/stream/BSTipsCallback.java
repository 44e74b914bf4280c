// Stand-in for the com.sd.libcore library: a business asks its UI to show a tip.
package com.sd.libcore.business.stream;

import com.sd.lib.stream.FStream;

public interface BSTipsCallback extends FStream
{
    void bsShowTips(String tips);
}
