/*
 * Stream contract told the new visibility whenever the gift view's visibility changes.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import com.sd.lib.stream.FStream;

/**
 * 送礼物界面显示或者隐藏
 */
public interface StreamSendGiftViewVisibilityListener extends FStream
{
    void onSendGiftViewVisibilityChanged(boolean visible);
}
