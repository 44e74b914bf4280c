/*
 * Stream contract told the input box's new visibility after it changes.
 */
package com.raltedex.module_live.room.module_send_msg.stream;

import com.sd.lib.stream.FStream;

/**
 * 发消息输入框显示隐藏变化
 */
public interface StreamSendMsgViewVisibilityListener extends FStream
{
    void onSendMsgViewVisibilityChanged(boolean visible);
}
