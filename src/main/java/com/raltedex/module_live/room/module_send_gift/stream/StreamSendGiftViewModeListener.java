/*
 * Stream notifications that the gift panel switched to graffiti mode or back to normal mode.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import com.sd.lib.stream.FStream;

public interface StreamSendGiftViewModeListener extends FStream
{
    void onSendGiftViewModeGraffiti();

    void onSendGiftViewModeNormal();
}
