/*
 * Stream interface whose implementers receive the send-message menu click from the bottom menu.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击底部菜单：发消息
 */
public interface StreamClickMenuSendMsg extends FStream
{
    void onClickMenuSendMsg();
}
