/*
 * Stream contract consulted when the send button is clicked for a gift model.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import com.raltedex.live.model.LiveGiftModel;
import com.sd.lib.stream.FStream;

/**
 * 点击发送的拦截，返回true拦截
 */
public interface StreamSendGiftInterceptClickSend extends FStream
{
    boolean interceptClickSend(LiveGiftModel model);
}
