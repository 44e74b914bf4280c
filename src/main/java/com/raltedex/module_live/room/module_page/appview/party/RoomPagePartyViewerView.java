/*
 * Builds the viewer's page for a party room. The constructor sets the party viewer layout and
 * registers a control callback and an image callback, both answering the room tag. The control
 * puts its main view and side-bar view into their containers, and the business sends the party
 * background image URL. The base class's video hook is left empty because this room has no video,
 * and the result view goes into its own container.
 */
package com.raltedex.module_live.room.module_page.appview.party;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPagePartyViewerBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live.room.module_page.appview.RoomPageViewerView;
import com.raltedex.module_live_party.module_party.bvc_business.RoomViewerPartyBusiness;
import com.raltedex.module_live_party.module_party.bvc_control.RoomViewerPartyControl;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;

/**
 * 派对直播间-观众
 */
public class RoomPagePartyViewerView extends RoomPageViewerView
{
    private final ViewRoomPagePartyViewerBinding mBinding;

    public RoomPagePartyViewerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_party_viewer);
        // Binding follows setContentView because it looks views up in that content view; the image
        // callback and attachResultView both use it.
        mBinding = ViewRoomPagePartyViewerBinding.bind(getContentView());
        FStreamManager.getInstance().bindStream(mPartyControlCallback, this);
        FStreamManager.getInstance().bindStream(mPartyImageCallback, this);
    }

    @Override
    protected void attachVideoView(View view)
    {
        // 派对直播间没有视频
    }

    @Override
    protected void attachResultView(View view)
    {
        // The result view goes into its own container from the binding, separate from the party
        // main and side-bar containers.
        FViewUtil.replaceView(mBinding.flContainerRoomResult, view);
    }

    /**
     * 麦位放在房间信息下面，上麦后的侧边栏在右边
     */
    private final RoomViewerPartyControl.Callback mPartyControlCallback = new RoomViewerPartyControl.Callback()
    {
        @Override
        public void attachMainView(View view)
        {
            // The main view goes into the container found by id here, under the room info as the
            // note above says.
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

    private final RoomViewerPartyBusiness.PartyImageCallback mPartyImageCallback = new RoomViewerPartyBusiness.PartyImageCallback()
    {
        @Override
        public void bsShowPartyImage(String url)
        {
            // The URL from the viewer party business becomes the page background, loaded through
            // GlideUtil.
            GlideUtil.load(url).into(mBinding.ivPartyBackgroundImage);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
