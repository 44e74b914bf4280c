/*
 * Stream contract consulted when a gift model is about to become selected.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import com.raltedex.live.model.LiveGiftModel;
import com.sd.lib.stream.FStream;

/**
 * 选中礼物的拦截，返回true拦截
 */
public interface StreamSendGiftInterceptSelectGift extends FStream
{
    boolean interceptSelectGift(LiveGiftModel model);
}
