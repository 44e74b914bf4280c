package com.raltedex.module_live.room.module_link_mic.bvc_business;

import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播端连麦：观众的申请、接受、拒绝、结束
 */
public class RoomCreatorLinkMicBusiness extends BaseRoomBusiness
{
    /**
     * 正在显示的观众连麦申请的用户id
     */
    private String mApplyUserId;

    public RoomCreatorLinkMicBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        FStreamManager.getInstance().register(mCallback);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FStreamManager.getInstance().unregister(mCallback);
    }

    private final Callback mCallback = new Callback()
    {
        @Override
        public boolean bsCreatorIsReceiveApplyLinkMicTipsShowing()
        {
            return mApplyUserId != null;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    /**
     * 其他业务查询连麦状态
     */
    public interface Callback extends FStream
    {
        /**
         * 是否有未处理的观众连麦申请
         */
        boolean bsCreatorIsReceiveApplyLinkMicTipsShowing();
    }
}
