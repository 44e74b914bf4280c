/*
 * Stream contract consulted before entering graffiti mode with the given gift model selected.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import com.raltedex.live.model.LiveGiftModel;
import com.sd.lib.stream.FStream;

/**
 * 进入涂鸦模式的拦截，返回true拦截
 */
public interface StreamSendGiftInterceptEnterGraffitiMode extends FStream
{
    boolean interceptEnterGraffitiMode(LiveGiftModel model);
}
