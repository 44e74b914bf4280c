/*
 * Stream contract to read the gift panel's visibility and to show or hide it.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import com.sd.lib.stream.FStream;

/**
 * 礼物面板的显示隐藏
 */
public interface StreamSendGiftViewVisibility extends FStream
{
    boolean isSendGiftViewVisible();

    void showSendGiftView(boolean show);
}
