/*
 * Keeps the seat model of a party room: one creator seat, plus viewer seats indexed by location id
 * and by user id. Room info rebuilds the viewer seats from scratch. Party messages of type 0
 * update existing seats in place, and RTC volume and audio callbacks change single seats. Each
 * change is pushed to listeners through getStream, either as the whole list of viewer seats or as
 * one changed seat. The business also tracks the seat-apply count and forwards party emoji
 * messages.
 */
package com.raltedex.module_live_party.module_party.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgPartyEmoji;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.livesdk.rtc.IRtcSDK;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live_party.immsg.CustomMsgPartyInfo;
import com.raltedex.module_live_party.model.LivePartyInfoModel;
import com.raltedex.module_live_party.model.PartySeat;
import com.raltedex.module_live_party.model.SeatInfoModel;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.json.FJson;
import com.sd.libcore.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 麦位相关业务类
 */
public class RoomPartySeatBusiness extends BaseRoomBusiness
{

    /**
     * This is read once at construction and given to every viewer seat that initViewerSeat
     * creates.
     */
    private final String mLocalUserId;
    /**
     * The creator seat has a null location id and is never stored in either viewer map.
     */
    private final PartySeat mCreatorSeat = new PartySeat(null);//主播麦位
    /**
     * Holds only occupied seats; its values are the same PartySeat objects as in
     * mMapLocationIdViewerSeat.
     */
    private final Map<String, PartySeat> mMapViewerSeat = new HashMap<>();//用户id为key，观众麦位
    /**
     * Insertion order follows the server list, and the full viewer list sent to listeners is built
     * in this order.
     */
    private final Map<String, PartySeat> mMapLocationIdViewerSeat = new LinkedHashMap<>();//麦位索引为key，观众麦位

    public RoomPartySeatBusiness(String roomId)
    {
        super(roomId);
        mLocalUserId = UserModelDao.getUserId();
    }

    @Override
    public void init()
    {
        super.init();

        // Both RTC callbacks are registered here and unregistered in onDestroy.
        FStreamManager.getInstance().register(mUserVoiceVolumeCallback);
        FStreamManager.getInstance().register(mUserAudioAvailableCallback);
    }

    /**
     * 如果有在麦上则返回麦上数据，否则返回null
     */
    public PartySeat hasMyViewerSeat()
    {
        // Looks up the local user id in the occupied-seat map, so null means the local user is not
        // on a viewer seat.
        return getViewerSeat(mLocalUserId);
    }

    public PartySeat getViewerSeat(String userId)
    {
        return mMapViewerSeat.get(userId);
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        if (response.isOk())
        {
            // setUserInfo runs before the seats are rebuilt below. If this id does not match
            // getCreatorId, it is looked up in the previous viewer map.
            final UserModel creatorInfo = response.getCreatorInfo();
            if (creatorInfo != null)
            {
                setUserInfo(creatorInfo);
            }

            final LivePartyInfoModel infoModel = response.getParty_info();
            if (infoModel != null)
            {
                //初始化麦位
                initViewerSeat(infoModel.getList());
                //初始化麦克风状态
                setUserMicEnable(response.getUser_id(), infoModel.getMic_status() == 0, infoModel.getCurrent_income());
                //初始化麦位申请数量
                setApplyCount(0);
            }
        }
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);

        final int dataType = msg.getDataType();
        // 派对消息
        if (104 == dataType)
        {
            final CustomMsgPartyInfo data = (CustomMsgPartyInfo) msg.getData();
            final int partyType = data.getParty_type();
            // Only party type 0 updates seats. The payload's party_info is used without a null
            // check.
            if (partyType == 0)
            {
                final LivePartyInfoModel infoModel = data.getParty_info();
                LogUtil.i("麦位数据：" + FJson.objectToJson(infoModel.getList()));
                //更新麦位
                updateSeatInfo(infoModel.getList());
                //更新主播麦克风状态
                setUserMicEnable(getCreatorId(), infoModel.getMic_status() == 0, infoModel.getCurrent_income());
                //更新麦位申请数量
                setApplyCount(infoModel.getParty_list_count());
            }

        } else if (118 == dataType)
        {
            // 派对表情消息
            final CustomMsgPartyEmoji data = (CustomMsgPartyEmoji) msg.getData();
            LogUtil.i("派对表情：" + data.getSender().getUser_id());
            // The sender id and emoji name are forwarded without checking whether the sender has a
            // seat.
            getStream(PartyEmojiCallback.class).bsShowPartyEmoji(data.getSender().getUser_id(), data.getEmoji_name());
        }
    }

    /**
     * 初始化麦位
     */
    private void initViewerSeat(List<SeatInfoModel> list)
    {
        // Both maps are emptied first. A null list therefore leaves no viewer seats, and listeners
        // receive an empty list.
        mMapLocationIdViewerSeat.clear();
        mMapViewerSeat.clear();
        if (list != null)
        {
            for (SeatInfoModel seatInfoModel : list)
            {
                final String locationId = seatInfoModel.getLocation_id();
                final UserModel userModel = seatInfoModel.getUser();
                final PartySeat partySeat = new PartySeat(locationId);
                partySeat.setLocalUserId(mLocalUserId);
                //设置用户
                partySeat.setUser(userModel);
                //设置麦克风状态
                partySeat.setMicEnable(seatInfoModel.isMicEnable());
                //设置麦位状态
                partySeat.setSeatEnable(seatInfoModel.isSeatEnable());
                //设置强制静麦状态
                partySeat.setForceDisableMic(seatInfoModel.getForce_disable_mic());

                // If a location id repeats, the later seat replaces the earlier one but keeps the
                // first position in the order.
                mMapLocationIdViewerSeat.put(locationId, partySeat);
                if (userModel != null)
                {
                    // A user listed in two seats is indexed to the last of them.
                    mMapViewerSeat.put(userModel.getUser_id(), partySeat);
                }
            }
        }
        notifyViewerSeatCallback();
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(UserModel user)
    {
        // The creator is routed to the creator seat and anyone else to their viewer seat; a user
        // with no seat is ignored.
        if (TextUtils.equals(getCreatorId(), user.getUser_id()))
        {
            //设置主播麦位的用户
            mCreatorSeat.setUser(user);
            notifyCreatorSeatCallback();

        } else
        {
            final PartySeat partySeat = getViewerSeat(user.getUser_id());
            if (partySeat != null)
            {
                //设置观众麦位的用户
                partySeat.setUser(user);
                notifyViewerSeatCallback(partySeat);
            }
        }
    }

    /**
     * 设置当前音量
     */
    private void setUserVolume(String userId, int volume)
    {
        // The same routing as setUserInfo. Volumes from users who are neither the creator nor
        // seated are dropped.
        if (TextUtils.equals(getCreatorId(), userId))
        {
            mCreatorSeat.setVolume(volume);
            notifyCreatorSeatCallback();

        } else
        {
            final PartySeat partySeat = getViewerSeat(userId);
            if (partySeat != null)
            {
                partySeat.setVolume(volume);
                notifyViewerSeatCallback(partySeat);
            }
        }
    }

    /**
     * 设置麦克风状态
     */
    private void setUserMicEnable(String userId, boolean micEnable, String income)
    {
        if (TextUtils.equals(getCreatorId(), userId))
        {
            mCreatorSeat.setMicEnable(micEnable);
            // An empty or null income keeps the previous value. The income is also dropped while
            // the creator seat holds no user.
            if (!TextUtils.isEmpty(income) && mCreatorSeat.getUser() != null)
            {
                mCreatorSeat.getUser().setCurrent_income(income);
            }
            notifyCreatorSeatCallback();

        } else
        {
            // A mic change for a user who is not seated is ignored.
            final PartySeat partySeat = getViewerSeat(userId);
            if (partySeat != null)
            {
                partySeat.setMicEnable(micEnable);
                notifyViewerSeatCallback(partySeat);
            }
        }
    }

    /**
     * 更新麦位
     */
    private void updateSeatInfo(List<SeatInfoModel> list)
    {
        // A fresh user index is built. Seats whose location id is unknown are skipped, so only
        // initViewerSeat can add seats, and seats missing from the list keep their old state.
        final Map<String, PartySeat> mapUserId = new HashMap<>();
        for (SeatInfoModel seatInfoModel : list)
        {
            final String locationId = seatInfoModel.getLocation_id();
            final UserModel userModel = seatInfoModel.getUser();
            final PartySeat partySeat = mMapLocationIdViewerSeat.get(locationId);
            if (partySeat != null)
            {
                partySeat.setUser(userModel);
                partySeat.setMicEnable(seatInfoModel.isMicEnable());
                partySeat.setSeatEnable(seatInfoModel.isSeatEnable());
                partySeat.setForceDisableMic(seatInfoModel.getForce_disable_mic());
                if (userModel != null)
                {
                    mapUserId.put(userModel.getUser_id(), partySeat);
                }
            }
        }
        // The user index is replaced as a whole. Example: if seat "1" held user A and now holds B,
        // A disappears from the index and B points to seat 1.
        mMapViewerSeat.clear();
        mMapViewerSeat.putAll(mapUserId);
        notifyViewerSeatCallback();
    }

    /**
     * =================================麦位申请数量===========================
     */
    private int mApplyCount;

    public interface SeatApplyCountCallback extends FStream
    {
        void bsUpdateSeatApplyCount(int count);
    }

    private void setApplyCount(int count)
    {
        // A negative count is ignored and nothing is sent to listeners.
        if (count >= 0)
        {
            mApplyCount = count;
            getStream(SeatApplyCountCallback.class).bsUpdateSeatApplyCount(count);
        }
    }

    /**
     * =================================创建者麦位回调================================
     */
    public interface CreatorSeatCallback extends FStream
    {
        void bsUpdateCreatorSeat(PartySeat partySeat);
    }

    private void notifyCreatorSeatCallback()
    {
        // The same creator seat object is passed every time, with its fields changed in place.
        getStream(CreatorSeatCallback.class).bsUpdateCreatorSeat(mCreatorSeat);
    }

    /**
     * ==============================观众麦位回调==============================
     */
    public interface ViewerSeatCallback extends FStream
    {
        void bsUpdateViewerSeat(PartySeat partySeat);

        void bsUpdateViewerSeat(List<PartySeat> listPartySeat);
    }

    private void notifyViewerSeatCallback(PartySeat partySeat)
    {
        getStream(ViewerSeatCallback.class).bsUpdateViewerSeat(partySeat);
    }

    private void notifyViewerSeatCallback()
    {
        // A new list is built on each call in location order, but it holds the same seat objects
        // that this class keeps changing.
        final List<PartySeat> listPartySeat = new ArrayList<>(mMapLocationIdViewerSeat.values());
        getStream(ViewerSeatCallback.class).bsUpdateViewerSeat(listPartySeat);
    }

    /**
     * =============================用户音量、麦克风状态回调==============================
     */

    /**
     * 用户音量回调
     */
    private final IRtcSDK.UserVoiceVolumeCallback mUserVoiceVolumeCallback = new IRtcSDK.UserVoiceVolumeCallback()
    {
        @Override
        public void onUserVoiceVolume(IRtcSDK.RoomUser roomUser)
        {
            // Volume reports go through setUserVolume, so only the creator and seated users are
            // updated.
            setUserVolume(roomUser.getUserId(), roomUser.getVolume());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    /**
     * 用户麦克风状态回调
     */
    private final IRtcSDK.UserAudioAvailableCallback mUserAudioAvailableCallback = new IRtcSDK.UserAudioAvailableCallback()
    {
        @Override
        public void onUserAudioAvailable(IRtcSDK.RoomUser roomUser)
        {
            //获取麦克风状态（打开或者关闭）
            setUserMicEnable(roomUser.getUserId(), roomUser.isAudioAvailable(), null);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        FStreamManager.getInstance().unregister(mUserVoiceVolumeCallback);
        FStreamManager.getInstance().unregister(mUserAudioAvailableCallback);
    }

    /**
     * =============================派对表情=============================
     */
    public interface PartyEmojiCallback extends FStream
    {
        /**
         * 展示表情
         *
         * @param userId    发送者用户id
         * @param emojiName 表情名称
         */
        void bsShowPartyEmoji(String userId, String emojiName);
    }
}
