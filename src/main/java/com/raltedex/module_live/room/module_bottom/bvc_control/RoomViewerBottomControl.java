/*
 * Viewer-side bottom menu. It builds a RoomViewerBottomDisplayView and sends its clicks to
 * inherited helpers or to FStream proxies for link-mic, gift, banker, party and orientation
 * handling. It binds three callback streams so business code can show or hide the apply-link-mic,
 * apply-party and party-emoji items. Every callback answers with the room's stream tag, so only
 * the business objects of this room drive this menu.
 */
package com.raltedex.module_live.room.module_bottom.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.stream.StreamOrientationHandler;
import com.raltedex.module_live.room.module_bottom.bvc_view.RoomBottomDisplayView;
import com.raltedex.module_live.room.module_bottom.bvc_view.RoomViewerBottomDisplayView;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuApplyBanker;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuApplyLinkMic;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuApplyParty;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuGift;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomCreatorPartyBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomViewerPartySDKBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 观众底部菜单
 */
public class RoomViewerBottomControl extends RoomBottomControl
{
    private final RoomViewerBottomDisplayView mDisplayView;

    public RoomViewerBottomControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Field initializers have already run at this point, so mClickCallback is non-null when it
        // is handed to the new display view.
        mDisplayView = new RoomViewerBottomDisplayView(context, null);
        mDisplayView.setClickCallback(mClickCallback);
        setContentView(mDisplayView);
        // All three callbacks are bound with this view as owner, which ties their registration to
        // this control.
        FStreamManager.getInstance().bindStream(mShowApplyLinkMicCallback, this);
        FStreamManager.getInstance().bindStream(mApplyPartyMenuCallback, this);
        FStreamManager.getInstance().bindStream(mPartyEmojiMenuCallback, this);
    }

    /**
     * 派对房间：不在麦上时显示申请上麦，在麦上且开启了表情时显示表情
     */
    private final RoomViewerPartySDKBusiness.ApplyPartyMenuCallback mApplyPartyMenuCallback = new RoomViewerPartySDKBusiness.ApplyPartyMenuCallback()
    {
        @Override
        public void bsShowApplyParty(boolean show)
        {
            // menuApplyPart is the binding field for the apply-party button. GONE removes it from
            // the layout entirely.
            mDisplayView.getBinding().menuApplyPart.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Reuses the host party business's emoji callback type, so host and viewer menus both react to
     * the same party-emoji stream.
     */
    private final RoomCreatorPartyBusiness.PartyEmojiMenuCallback mPartyEmojiMenuCallback = new RoomCreatorPartyBusiness.PartyEmojiMenuCallback()
    {
        @Override
        public void bsShowPartyEmoji(boolean show)
        {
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
        // Exposes the viewer display view to the base class as the common RoomBottomDisplayView
        // type.
        return mDisplayView;
    }

    /**
     * Unlike the host callback, every method here receives the clicked View, but none of the
     * handlers uses it.
     */
    private final RoomViewerBottomDisplayView.ClickCallback mClickCallback = new RoomViewerBottomDisplayView.ClickCallback()
    {
        @Override
        public void onClickMenuSendMsg(View view)
        {
            clickMenuSendMsg();
        }

        @Override
        public void onClickMenuPlugin(View view)
        {
            clickMenuPlugin();
        }

        @Override
        public void onClickMenuFullScreen(View view)
        {
            // The full-screen button does not change the layout itself. It calls
            // setOrientation(false) on the room's StreamOrientationHandler.
            getStreamFactory().build(StreamOrientationHandler.class).setOrientation(false);
        }

        @Override
        public void onClickMenuIMMsg(View view)
        {
            clickMenuIMMsg();
        }

        @Override
        public void onClickMenuShare(View view)
        {
            clickMenuShare();
        }

        @Override
        public void onClickMenuApplyLinkMic(View view)
        {
            // Link-mic, gift, banker and party clicks are only broadcast. Their behaviour lives in
            // whatever implements the matching stream for this room.
            getStreamFactory().build(StreamClickMenuApplyLinkMic.class).onClickMenuApplyLinkMic();
        }

        @Override
        public void onClickMenuGift(View view)
        {
            getStreamFactory().build(StreamClickMenuGift.class).onClickMenuGift();
        }

        @Override
        public void onClickMenuBottomExtendSwitch(View view)
        {
            clickMenuBottomExtendSwitch();
        }

        @Override
        public void onClickMenuApplyBanker(View view)
        {
            getStreamFactory().build(StreamClickMenuApplyBanker.class).onClickMenuApplyBanker();
        }

        @Override
        public void onClickMenuApplyParty(View view)
        {
            getStreamFactory().build(StreamClickMenuApplyParty.class).onClickMenuApplyParty();
        }

        @Override
        public void onClickMenuPartyEmoji(View view)
        {
            clickMenuPartyEmoji();
        }
    };

    /**
     * The viewer business decides whether the apply-link-mic button is shown, and this callback
     * only applies that decision to the view.
     */
    private final RoomViewerBusiness.ShowApplyLinkMicCallback mShowApplyLinkMicCallback = new RoomViewerBusiness.ShowApplyLinkMicCallback()
    {
        @Override
        public void bsViewerShowApplyLinkMic(boolean show)
        {
            mDisplayView.getBinding().menuApplyLinkMic.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
