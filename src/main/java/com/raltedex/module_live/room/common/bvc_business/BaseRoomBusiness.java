/*
 * Base for room business objects. It reads room id, group id, creator and room info from the
 * LiveInfo entry keyed by the business tag, and it exposes progress and tips streams. init
 * registers two stream callbacks that forward room info changes and room messages to the
 * overridable hooks, and onDestroy unregisters them, so the hooks fire only between those two
 * calls. Subclasses that override init or onDestroy must call super to keep this pairing.
 */
package com.raltedex.module_live.room.common.bvc_business;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.business.stream.BSProgress;
import com.sd.libcore.business.stream.BSTipsCallback;

/**
 * 直播间业务类的基类，tag为房间的流tag，房间信息从{@link LiveInfo}读取。
 * {@link #init()}之后收到房间信息变化和房间消息，{@link #onDestroy()}之后不再收到。
 */
public abstract class BaseRoomBusiness extends FBusiness
{
    public BaseRoomBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        FStreamManager.getInstance().register(mRoomInfoCallback);
        FStreamManager.getInstance().register(mRoomMsgCallback);
    }

    public BSProgress getProgress()
    {
        return getStream(BSProgress.class);
    }

    public BSTipsCallback getTipsCallback()
    {
        return getStream(BSTipsCallback.class);
    }

    /**
     * Each getter reads LiveInfo again on every call, so once a new room is loaded under the same
     * tag they return the new room's values.
     */
    public int getRoomId()
    {
        return LiveInfo.get(getTag()).getRoomId();
    }

    public String getGroupId()
    {
        return LiveInfo.get(getTag()).getGroupId();
    }

    public String getCreatorId()
    {
        return LiveInfo.get(getTag()).getCreatorId();
    }

    public UserModel getCreatorInfo()
    {
        return LiveInfo.get(getTag()).getCreatorInfo();
    }

    public Video_get_videoResponse getRoomInfo()
    {
        return LiveInfo.get(getTag()).getRoomInfo();
    }

    /**
     * 房间信息是否已经请求成功
     */
    public boolean isRoomInfoOK()
    {
        // A null room info counts as not ok, just like a response that reports failure.
        final Video_get_videoResponse roomInfo = getRoomInfo();
        return roomInfo != null && roomInfo.isOk();
    }

    /**
     * 房间信息变化
     */
    protected void onRoomInfoChanged(Video_get_videoResponse video)
    {
    }

    /**
     * 收到房间消息
     */
    protected void onReceiveMsg(FIMMsg msg)
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Undoes the two registrations made in init, after which room info and room messages no
        // longer reach the hooks.
        FStreamManager.getInstance().unregister(mRoomInfoCallback);
        FStreamManager.getInstance().unregister(mRoomMsgCallback);
    }

    /**
     * Keyed by the business tag, so it only hears room info sent for that tag and then passes it
     * to onRoomInfoChanged.
     */
    private final RoomBusiness.RoomInfoCallback mRoomInfoCallback = new RoomBusiness.RoomInfoCallback()
    {
        @Override
        public void bsRoomInfoChanged(Video_get_videoResponse video)
        {
            onRoomInfoChanged(video);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    /**
     * Keyed by the business tag in the same way, and passes each room message to onReceiveMsg.
     */
    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            onReceiveMsg(msg);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };
}
