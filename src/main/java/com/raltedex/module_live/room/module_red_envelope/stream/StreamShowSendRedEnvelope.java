/*
 * A room-scoped request to open a red-envelope send view or a gift red-bag dialog.
 */
package com.raltedex.module_live.room.module_red_envelope.stream;

import com.sd.lib.stream.FStream;

public interface StreamShowSendRedEnvelope extends FStream
{
    void showSendRedEnvelope();

    void showSendGiftRedBag();
}
