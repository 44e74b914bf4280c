/*
 * Base room business for the fans group, which turns room data and IM messages into typed
 * callbacks. When the room info changes, it stores the room user info in LiveInfo and passes it to
 * FansGroupInfoCallback listeners. When a message of data type 108 arrives, it passes the
 * CustomMsgFans payload to FansGroupInfoMsgCallback listeners. Both overrides call the base class
 * first, so the base class's own handling runs before the fans-specific dispatch.
 */
package com.raltedex.module_fan.bvc_business;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgFans;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

public abstract class RoomFansGroupBusiness extends BaseRoomBusiness
{
    public RoomFansGroupBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        // When the response is not OK or carries no room user info, LiveInfo is left alone and no
        // callback fires, so listeners keep whatever they last received.
        if (response.isOk())
        {
            final RoomUserInfoModel roomUserInfo = response.getRoom_user_info();
            if (roomUserInfo != null)
            {
                // 更新信息
                LiveInfo.updateRoomUserInfo(roomUserInfo);
                // 回调房间信息
                getStream(FansGroupInfoCallback.class).bsFansGroupInfo(roomUserInfo);
            }
        }
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        switch (msg.getDataType())
        {
            // 粉丝团消息
            case 108:
                // The cast relies on data type 108 always carrying a CustomMsgFans payload; other
                // data types fall through the switch untouched.
                final CustomMsgFans msgFans = (CustomMsgFans) msg.getData();
                getStream(FansGroupInfoMsgCallback.class).bsFansGroupInfoMsg(msgFans);
                break;
        }
    }

    /**
     * 房间信息的回调
     */
    public interface FansGroupInfoCallback extends FStream
    {
        /**
         * Receives the same RoomUserInfoModel instance that was just written into LiveInfo.
         */
        void bsFansGroupInfo(RoomUserInfoModel roomUserInfo);
    }

    /**
     * 当前房间开通粉丝团系统消息的回调
     */
    public interface FansGroupInfoMsgCallback extends FStream
    {
        void bsFansGroupInfoMsg(CustomMsgFans msgFans);
    }
}
