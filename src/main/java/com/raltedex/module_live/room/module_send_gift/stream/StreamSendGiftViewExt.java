/*
 * Stream contract whose implementer hands out the view used as the tallest gift view.
 */
package com.raltedex.module_live.room.module_send_gift.stream;

import android.view.View;

import com.sd.lib.stream.FStream;

/**
 * 暴露ViewSendGift内部对象
 */
public interface StreamSendGiftViewExt extends FStream
{
    View getMaxHeightGiftView();
}
