/*
 * Refreshes unread badges when a private message arrives. Only C2C conversations count; other
 * conversation types are ignored.
 */
package com.raltedex.stream_impl.im;

import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.raltedex.live.module.im.stream.IMStreamNewMsg;
import com.raltedex.live.module.im.utils.IMUtils;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

public class IMStreamNewMsgImpl implements IMStreamNewMsg
{
    @Override
    public void imOnNewMsg(FIMMsg msg)
    {
        // A private message changes the unread counts.
        if (msg.getConversation().getType() == FIMConversationType.C2C)
        {
            // The total is read again from IMUtils rather than incremented, so repeated messages
            // cannot push the count off.
            FEventBus.getDefault().post(new ERefreshIMUnread(IMUtils.getC2CTotalUnreadModel()));
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
