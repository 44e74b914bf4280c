/*
 * Diamonds-sending chat stream with no behavior of its own; getTagForStream returns null for any
 * stream class.
 */
package com.raltedex.stream_impl.chat;

import com.raltedex.live.module.chat.stream.ChatStreamSendDiamonds;
import com.sd.lib.stream.FStream;

public class ChatStreamSendDiamondsImpl implements ChatStreamSendDiamonds
{
    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
