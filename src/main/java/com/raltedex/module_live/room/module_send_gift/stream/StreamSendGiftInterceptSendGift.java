package com.raltedex.module_live.room.module_send_gift.stream;

import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.sd.lib.stream.FStream;

/**
 * Stream hook asked before a gift is sent; returning true from either method stops the send, false
 * lets it go on.
 */
public interface StreamSendGiftInterceptSendGift extends FStream
{
    /**
     * 拦截是否可以发送礼物
     *
     * @param model
     * @param count
     * @param giftIds
     * @return false-不拦截
     */
    boolean interceptSendGift(LiveGiftModel model, int count, String giftIds);

    /**
     * 拦截是否可以发送涂鸦礼物
     *
     * @param graffitiGiftData
     * @return false-不拦截
     */
    boolean interceptSendGraffitiGift(GraffitiGiftData graffitiGiftData);
}
