package com.raltedex.live.module.chat.stream;

import com.sd.lib.stream.FStream;

/**
 * 私聊送游戏币（App 注册了它的实现，还没有调用者）
 */
public interface ChatStreamSendCoins extends FStream
{
}
