/*
 * Reacts to IM connection events. A login success posts an ERefreshIMUnread built from the current
 * C2C unread totals. A forced offline posts EImOnForceOffline on FEventBus. Joining the app group
 * starts AeskeyUpdater. Both error callbacks only log the code and message at severe level.
 */
package com.raltedex.stream_impl.im;

import com.raltedex.live.common.AeskeyUpdater;
import com.raltedex.live.event.EImOnForceOffline;
import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.raltedex.live.module.im.stream.IMStreamHandler;
import com.raltedex.live.module.im.utils.IMUtils;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;

public class IMStreamHandlerImpl implements IMStreamHandler
{
    @Override
    public void imLoginSuccess()
    {
        // The unread badges show the counts of the logged-in user.
        FEventBus.getDefault().post(new ERefreshIMUnread(IMUtils.getC2CTotalUnreadModel()));
    }

    @Override
    public void imLoginError(int code, String msg)
    {
        // The failure is only logged; nothing is retried or posted here.
        FLogger.get(AppLogger.class).severe("IM login error: " + code + " " + msg);
    }

    @Override
    public void imForceOffline()
    {
        FEventBus.getDefault().post(new EImOnForceOffline());
    }

    @Override
    public void imJoinAppGroupSuccess()
    {
        // The app group's introduction carries the HTTP AES key.
        AeskeyUpdater.getInstance().start();
    }

    @Override
    public void imJoinAppGroupError(int code, String msg)
    {
        FLogger.get(AppLogger.class).severe("IM join app group error: " + code + " " + msg);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
