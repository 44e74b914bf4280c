package com.raltedex.module_live.room.module_room_msg.stream;

import android.graphics.Rect;

import com.sd.lib.stream.FStream;

/**
 * 消息列表
 */
public interface StreamMsgView extends FStream
{
    /**
     * uiRect是否和msg交叉
     */
    void checkUIIntersect(Rect uiRect);

    /**
     * 交叉的UI消失后回复到原来的位置
     */
    void restoreUIIntersect();
}
