/*
 * Stream that supplies the gift panel view for sending gifts to one user, with a proxy instance
 * kept in DEFAULT.
 */
package com.raltedex.live.module.chat.stream;

import android.app.Activity;
import android.view.View;

import com.sd.lib.stream.FStream;

/**
 * 私聊送礼物
 */
public interface ChatStreamSendGift extends FStream
{
    ChatStreamSendGift DEFAULT = new ProxyBuilder().build(ChatStreamSendGift.class);

    /**
     * 返回给用户送礼物的礼物面板
     */
    View chatGetSendGiftView(Activity activity, String userId);
}
