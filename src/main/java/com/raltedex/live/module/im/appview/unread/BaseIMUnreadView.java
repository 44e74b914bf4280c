/*
 * Base for views that show an IM unread count. Counts are either pushed through ERefreshIMUnread
 * events or pulled on demand from the one-to-one conversation totals, and both paths end in the
 * subclass hook onProcessIMUnread.
 */
package com.raltedex.live.module.im.appview.unread;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.common.view.unread.UnreadView;
import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.raltedex.live.module.im.model.IMTotalUnreadModel;
import com.raltedex.live.module.im.utils.IMUtils;
import com.sd.lib.eventbus.FEventObserver;

public abstract class BaseIMUnreadView extends UnreadView
{
    /**
     * setLifecycle binds this observer to the view, so event delivery follows the view's
     * lifecycle.
     */
    private final FEventObserver<ERefreshIMUnread> mERefreshIMUnreadObserver = new FEventObserver<ERefreshIMUnread>()
    {
        @Override
        public void onEvent(ERefreshIMUnread event)
        {
            onProcessIMUnread(event.model);
        }
    }.setLifecycle(this);

    public BaseIMUnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 刷新IM未读消息数目
     */
    public final void refreshIMUnread()
    {
        onProcessIMUnread(IMUtils.getC2CTotalUnreadModel());
    }

    protected abstract void onProcessIMUnread(IMTotalUnreadModel model);
}
