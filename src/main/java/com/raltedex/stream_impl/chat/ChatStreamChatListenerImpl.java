/*
 * Chat listener stream implementation that adds no behavior; getTagForStream returns null for any
 * stream class.
 */
package com.raltedex.stream_impl.chat;

import com.raltedex.live.module.chat.stream.ChatStreamChatListener;
import com.sd.lib.stream.FStream;

public class ChatStreamChatListenerImpl implements ChatStreamChatListener
{
    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
