/*
 * Turns bottom menu clicks into calls on room streams built for this view's room tag, so the real
 * handlers live elsewhere in the room. Subclasses call the click methods and supply the display
 * view. A bound share callback lets the room business show or hide the share item, and the extend
 * switch toggles the bottom extend control found in the root layout.
 */
package com.raltedex.module_live.room.module_bottom.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamOpenShare;
import com.raltedex.module_live.room.common.stream.StreamRootLayout;
import com.raltedex.module_live.room.module_bottom.bvc_view.RoomBottomDisplayView;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuIMMsg;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPartyEmoji;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPlugin;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuSendMsg;
import com.raltedex.module_live.room.module_bottom_extend.bvc_control.RoomBottomExtendControl;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 房间底部菜单的控制，菜单点击转为房间里的流
 */
public abstract class RoomBottomControl extends BaseRoomControl
{
    public RoomBottomControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mShowShareCallback, this);
    }

    /**
     * 底部菜单，作为本控制的内容
     */
    protected abstract RoomBottomDisplayView getDisplayView();

    /**
     * Builds a new factory on every call, keyed by the room stream tag, so the streams it builds
     * reach only this room's handlers.
     */
    protected final RoomStreamFactory getStreamFactory()
    {
        return new RoomStreamFactory(getStreamTagRoom());
    }

    protected final void clickMenuSendMsg()
    {
        getStreamFactory().build(StreamClickMenuSendMsg.class).onClickMenuSendMsg();
    }

    protected final void clickMenuPlugin()
    {
        getStreamFactory().build(StreamClickMenuPlugin.class).onClickMenuPlugin();
    }

    protected final void clickMenuIMMsg()
    {
        getStreamFactory().build(StreamClickMenuIMMsg.class).onClickMenuIMMsg();
    }

    protected final void clickMenuShare()
    {
        // Share opens with this view's activity and no result listener.
        getStreamFactory().build(StreamOpenShare.class).openShare(getActivity(), null);
    }

    protected final void clickMenuPartyEmoji()
    {
        getStreamFactory().build(StreamClickMenuPartyEmoji.class).onClickMenuPartyEmoji();
    }

    /**
     * 展开或者收起底部扩展区域
     */
    protected final void clickMenuBottomExtendSwitch()
    {
        // The extend control is looked up in the room's root layout rather than inside this view;
        // if there is no root or no such control, nothing changes.
        final View root = getStreamFactory().build(StreamRootLayout.class).getRootLayout();
        final RoomBottomExtendControl control = root == null ? null : (RoomBottomExtendControl) root.findViewById(R.id.control_bottom_extend);
        if (control == null)
        {
            return;
        }
        // Flips the current visibility and shows the same state on the switch. For example, a
        // hidden area becomes visible and the switch shows its open state.
        final boolean open = !control.isBottomExtendVisible();
        control.setBottomExtendVisible(open);
        if (open)
        {
            getDisplayView().setMenuBottomExtendSwitchStateOpen();
        } else
        {
            getDisplayView().setMenuBottomExtendSwitchStateClose();
        }
    }

    /**
     * Called by the room business for this room tag, and forwards show or hide to the display
     * view, which must not be null when this runs.
     */
    private final RoomBusiness.ShowShareCallback mShowShareCallback = new RoomBusiness.ShowShareCallback()
    {
        @Override
        public void bsShowShare(boolean show)
        {
            getDisplayView().showMenuShare(show);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
