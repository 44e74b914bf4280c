/*
 * Coins-sending chat stream with no behavior of its own; getTagForStream returns null for any
 * stream class.
 */
package com.raltedex.stream_impl.chat;

import com.raltedex.live.module.chat.stream.ChatStreamSendCoins;
import com.sd.lib.stream.FStream;

public class ChatStreamSendCoinsImpl implements ChatStreamSendCoins
{
    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
