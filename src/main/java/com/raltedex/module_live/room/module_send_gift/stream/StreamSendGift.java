/*
 * Stream contract to send one gift from its model alone, with no count argument.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import com.raltedex.live.model.LiveGiftModel;
import com.sd.lib.stream.FStream;

/**
 * 直接送礼物（不经过礼物面板）
 */
public interface StreamSendGift extends FStream
{
    void sendGift(LiveGiftModel giftModel);
}
