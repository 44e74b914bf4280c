/*
 * Declares an FStream notification, without arguments, for the party-emoji menu tap.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

public interface StreamClickMenuPartyEmoji extends FStream
{
    void onClickMenuPartyEmoji();
}
