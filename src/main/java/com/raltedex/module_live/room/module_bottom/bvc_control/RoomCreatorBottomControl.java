/*
 * Host-side bottom menu. It builds a RoomCreatorBottomDisplayView and routes each menu click
 * either to an inherited click helper or to an FStream proxy from getStreamFactory(). It also
 * binds two callback streams that let business code show or hide the pay-mode, pay-mode-upgrade
 * and party-emoji items. Both callbacks report the room's stream tag from getStreamTagRoom(), so
 * they are tied to the same room as the proxies that reach them.
 */
package com.raltedex.module_live.room.module_bottom.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.module_bottom.bvc_view.RoomBottomDisplayView;
import com.raltedex.module_live.room.module_bottom.bvc_view.RoomCreatorBottomDisplayView;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuBanker;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuGameStart;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPayMode;
import com.raltedex.module_live_pay.bvc_business.time_pay.RoomCreatorTimePayBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomCreatorPartyBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播底部菜单
 */
public class RoomCreatorBottomControl extends RoomBottomControl
{
    private final RoomCreatorBottomDisplayView mDisplayView;

    public RoomCreatorBottomControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The display view is created here with no attributes and becomes the only content of this
        // control. Field initializers run before this constructor body, so mClickCallback and the
        // two stream callbacks already exist when they are passed on below.
        mDisplayView = new RoomCreatorBottomDisplayView(context, null);
        mDisplayView.setClickCallback(mClickCallback);
        setContentView(mDisplayView);
        // Binds the pay-mode button callback with this view as owner, which ties its registration
        // to this control rather than leaving it registered on its own.
        FStreamManager.getInstance().bindStream(mPayModeButtonCallback, this);
        FStreamManager.getInstance().bindStream(mPartyEmojiMenuCallback, this);
    }

    /**
     * 派对房间开启了表情时显示表情菜单
     */
    private final RoomCreatorPartyBusiness.PartyEmojiMenuCallback mPartyEmojiMenuCallback = new RoomCreatorPartyBusiness.PartyEmojiMenuCallback()
    {
        @Override
        public void bsShowPartyEmoji(boolean show)
        {
            // VISIBLE and GONE are inherited View constants. Hiding uses GONE, so the item also
            // gives up its space in the menu row.
            mDisplayView.getBinding().menuPartyEmoji.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    @Override
    protected RoomBottomDisplayView getDisplayView()
    {
        // Lets the inherited RoomBottomControl logic work on the host-specific display view
        // through the common base type.
        return mDisplayView;
    }

    /**
     * Maps every button of the host display view to an action. Send message, plugin, IM, share,
     * extend switch and party emoji reuse the base class helpers. Game, pay mode and banker clicks
     * are only broadcast as streams.
     */
    private final RoomCreatorBottomDisplayView.ClickCallback mClickCallback = new RoomCreatorBottomDisplayView.ClickCallback()
    {
        @Override
        public void onClickMenuSendMsg()
        {
            clickMenuSendMsg();
        }

        @Override
        public void onClickMenuPlugin()
        {
            clickMenuPlugin();
        }

        @Override
        public void onClickMenuIMMsg()
        {
            clickMenuIMMsg();
        }

        @Override
        public void onClickMenuShare()
        {
            clickMenuShare();
        }

        @Override
        public void onClickMenuGameStart()
        {
            // This control does no game work itself; whatever implements StreamClickMenuGameStart
            // for this room handles the click.
            getStreamFactory().build(StreamClickMenuGameStart.class).onClickMenuGameStart();
        }

        @Override
        public void onClickMenuPayMode()
        {
            getStreamFactory().build(StreamClickMenuPayMode.class).onClickMenuPayMode();
        }

        @Override
        public void onClickMenuPayModeUpgrade()
        {
            // Shares the StreamClickMenuPayMode interface with the plain pay-mode click, so a
            // single implementer handles both buttons.
            getStreamFactory().build(StreamClickMenuPayMode.class).onClickMenuPayModeUpgrade();
        }

        @Override
        public void onClickMenuBottomExtendSwitch()
        {
            clickMenuBottomExtendSwitch();
        }

        @Override
        public void onClickMenuOpenBanker()
        {
            // Open, stop and apply-list banker clicks all go through StreamClickMenuBanker and
            // differ only in the method called.
            getStreamFactory().build(StreamClickMenuBanker.class).onClickMenuOpenBanker();
        }

        @Override
        public void onClickMenuStopBanker()
        {
            getStreamFactory().build(StreamClickMenuBanker.class).onClickMenuStopBanker();
        }

        @Override
        public void onClickMenuApplyBankerList()
        {
            getStreamFactory().build(StreamClickMenuBanker.class).onClickMenuApplyBankerList();
        }

        @Override
        public void onClickMenuPartyEmoji(View view)
        {
            clickMenuPartyEmoji();
        }
    };

    /**
     * The time-pay business drives two separate buttons through this callback. Each flag sets the
     * visibility of only its own button.
     */
    private final RoomCreatorTimePayBusiness.ButtonCallback mPayModeButtonCallback = new RoomCreatorTimePayBusiness.ButtonCallback()
    {
        @Override
        public void bsShowPayModeButton(boolean show)
        {
            mDisplayView.getBinding().menuPayMode.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public void bsShowPayModeUpgradeButton(boolean show)
        {
            mDisplayView.getBinding().menuPayModeUpgrade.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
