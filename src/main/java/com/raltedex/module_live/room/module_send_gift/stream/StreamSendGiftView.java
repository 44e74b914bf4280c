package com.raltedex.module_live.room.module_send_gift.stream;

import android.view.View;

import com.sd.lib.stream.FStream;

/**
 * 礼物面板
 */
public interface StreamSendGiftView extends FStream
{
    /**
     * 在礼物面板上方添加标题view
     */
    void addTitleView(View view);

    /**
     * 设置涂鸦礼物的价格倍数
     */
    void setPriceMultiple(int priceMultiple);
}
