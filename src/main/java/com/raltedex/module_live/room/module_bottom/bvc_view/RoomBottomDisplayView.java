/*
 * Base of the host and viewer bottom menus. It keeps the private-message unread badge current by
 * reading the total unread count when attached and again on every ERefreshIMUnread event.
 * processIMUnread turns the count into badge text, and subclasses draw it in onIMUnreadNumber.
 */
package com.raltedex.module_live.room.module_bottom.bvc_view;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.raltedex.live.module.im.model.IMTotalUnreadModel;
import com.raltedex.live.module.im.utils.IMUtils;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.libcore.view.FViewGroup;

/**
 * 房间底部菜单，私聊未读数变化时更新私信菜单
 */
public abstract class RoomBottomDisplayView extends FViewGroup
{
    /**
     * setLifecycle(this) ties the observer's registration to this view, so events are received
     * only while the view's lifecycle allows.
     */
    private final FEventObserver<ERefreshIMUnread> mERefreshIMUnreadObserver = new FEventObserver<ERefreshIMUnread>()
    {
        @Override
        public void onEvent(ERefreshIMUnread event)
        {
            processIMUnread(event.model);
        }
    }.setLifecycle(this);

    public RoomBottomDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Reads the current total on attach, so the badge is correct even if unread events were
        // missed while the view was detached.
        processIMUnread(IMUtils.getC2CTotalUnreadModel());
    }

    private void processIMUnread(IMTotalUnreadModel model)
    {
        // A null model counts as zero unread. For example, 0 gives null (no badge), 7 gives "7",
        // and 150 gives "99+".
        final long count = model == null ? 0 : model.getTotalUnreadNum();
        if (count <= 0)
        {
            onIMUnreadNumber(null);
        } else
        {
            onIMUnreadNumber(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * 显示或者隐藏分享菜单
     */
    public abstract void showMenuShare(boolean show);

    /**
     * 显示或者隐藏底部扩展区域开关菜单
     */
    public abstract void showMenuBottomExtendSwitch(boolean show);

    /**
     * 底部扩展区域已展开
     */
    public abstract void setMenuBottomExtendSwitchStateOpen();

    /**
     * 底部扩展区域已收起
     */
    public abstract void setMenuBottomExtendSwitchStateClose();

    /**
     * 私聊未读数，没有未读时为null
     */
    protected abstract void onIMUnreadNumber(String number);
}
