/*
 * Builds the host's page for a party room, where the host has no camera preview and goes live by
 * joining a voice-link room. The constructor sets the party layout, makes the view the close
 * button's listener and registers four callbacks. Each callback answers the room tag for
 * getTagForStream. The control callback places the party's main and side-bar views into their
 * containers, and the business callback loads the party background image. The two RTC callbacks
 * settle the outcome. On success the host joins the room and reports that creating the live
 * succeeded; on error a toast shows and failure is reported.
 */
package com.raltedex.module_live.room.module_page.appview.party;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPagePartyCreatorBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.module_page.appview.RoomPageCreatorView;
import com.raltedex.module_live_party.module_party.bvc_business.RoomCreatorPartyBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomCreatorPartySDKBusiness;
import com.raltedex.module_live_party.module_party.bvc_control.RoomCreatorPartyControl;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;

/**
 * 派对直播间-主播：进入连麦房间成功后加入房间（开始心跳，直播状态为成功）
 */
public class RoomPagePartyCreatorView extends RoomPageCreatorView
{
    private final ViewRoomPagePartyCreatorBinding mBinding;

    public RoomPagePartyCreatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_party_creator);
        // The binding is made from the content view just set, so it must come after
        // setContentView; onClick and the image callback both read mBinding.
        mBinding = ViewRoomPagePartyCreatorBinding.bind(getContentView());
        mBinding.viewCloseRoom.setOnClickListener(this);
        // The callback fields are already initialised when the constructor body runs, so they can
        // be registered here; each answers getStreamTagRoom(), the same tag used to build the quit
        // proxy in onClick.
        FStreamManager.getInstance().bindStream(mPartyControlCallback, this);
        FStreamManager.getInstance().bindStream(mPartyImageCallback, this);
        FStreamManager.getInstance().bindStream(mJoinRtcRoomSuccessCallback, this);
        FStreamManager.getInstance().bindStream(mJoinRtcRoomErrorCallback, this);
    }

    @Override
    public void onClick(View v)
    {
        // super.onClick runs first so the base page still handles its own clickable views before
        // the close button is checked.
        super.onClick(v);
        // Quitting is not done here directly but sent as a StreamQuitRoom call built with this
        // room's tag, passing false.
        if (v == mBinding.viewCloseRoom)
        {
            // 结束直播，显示结算
            new RoomStreamFactory(getStreamTagRoom()).build(StreamQuitRoom.class).quitRoom(false);
        }
    }

    private final RoomCreatorPartyControl.Callback mPartyControlCallback = new RoomCreatorPartyControl.Callback()
    {
        @Override
        public void attachMainView(View view)
        {
            // The containers are looked up by id from the inflated layout, and the control decides
            // when to hand over the main and side-bar views.
            FViewUtil.replaceView(findViewById(R.id.fl_container_party_main), view);
        }

        @Override
        public void attachSideBarView(View view)
        {
            FViewUtil.replaceView(findViewById(R.id.fl_container_party_side_bar), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorPartyBusiness.PartyImageCallback mPartyImageCallback = new RoomCreatorPartyBusiness.PartyImageCallback()
    {
        @Override
        public void bsShowPartyImage(String imageUrl)
        {
            // The URL comes from the party business and is loaded into the background image view
            // from the binding.
            GlideUtil.load(imageUrl).into(mBinding.ivPartyBackgroundImage);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorPartySDKBusiness.CreatorJoinRtcRoomSuccessCallback mJoinRtcRoomSuccessCallback = new RoomCreatorPartySDKBusiness.CreatorJoinRtcRoomSuccessCallback()
    {
        @Override
        public void bsCreatorJoinRtcRoomSuccess()
        {
            // Reached only after the RTC room join succeeds: the host first joins the room, then
            // creating the live is reported as succeeded.
            mCreatorBusiness.joinRoom();
            mCreatorBusiness.requestCreateLiveSuccess();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorPartySDKBusiness.CreatorJoinRtcRoomErrorCallback mJoinRtcRoomErrorCallback = new RoomCreatorPartySDKBusiness.CreatorJoinRtcRoomErrorCallback()
    {
        @Override
        public void bsCreatorJoinRtcRoomError(int code, String desc)
        {
            // Only desc from the SDK is shown to the user; code is ignored here. Creating the live
            // is then reported as failed.
            FToast.show(desc);
            mCreatorBusiness.requestCreateLiveFailed();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
