// Stand-in for the com.sd.lib im library: what the app supplies to FIMManager.
package com.sd.lib.im;

public interface FIMHandler
{
    /**
     * A new parser of the app's messages (see {@link FIMMsgParser#onParse}).
     */
    FIMMsgParser newMsgParser();
}
