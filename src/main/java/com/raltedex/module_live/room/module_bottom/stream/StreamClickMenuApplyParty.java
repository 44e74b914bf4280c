/*
 * Declares an FStream notification, without arguments, for the apply-party menu tap.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

public interface StreamClickMenuApplyParty extends FStream
{
    void onClickMenuApplyParty();
}
