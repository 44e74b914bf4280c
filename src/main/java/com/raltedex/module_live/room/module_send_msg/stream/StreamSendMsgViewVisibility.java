/*
 * Stream contract to query the message input's visibility and to show or hide it.
 */
package com.raltedex.module_live.room.module_send_msg.stream;

import com.sd.lib.stream.FStream;

/**
 * 发消息输入框的显示隐藏
 */
public interface StreamSendMsgViewVisibility extends FStream
{
    boolean isSendMsgViewVisible();

    void showSendMsgView(boolean show);
}
