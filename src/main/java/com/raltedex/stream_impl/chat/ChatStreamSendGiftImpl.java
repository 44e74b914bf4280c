/*
 * Supplies the gift-sending view for a chat. Each call builds a fresh ChatSendGiftControlView
 * bound to the given user id, so views are never shared between callers. getTagForStream returns
 * null.
 */
package com.raltedex.stream_impl.chat;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.appview.ChatSendGiftControlView;
import com.raltedex.live.module.chat.stream.ChatStreamSendGift;
import com.sd.lib.stream.FStream;

public class ChatStreamSendGiftImpl implements ChatStreamSendGift
{
    @Override
    public View chatGetSendGiftView(Activity activity, String userId)
    {
        final ChatSendGiftControlView view = new ChatSendGiftControlView(activity, null);
        view.setUserId(userId);
        return view;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
