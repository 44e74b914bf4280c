/*
 * Per-room state store: a static map from a tag to one LiveInfo holding the room id, host, group,
 * live type, role flags and the current user's fan club record. Activities look up their entry by
 * stream tag, creating it on first access, and RoomActivity removes it on destroy. Static helpers
 * scan all entries, either to tell whether any has a room id or to push a fan club update into
 * each room of the matching host.
 */
package com.raltedex.module_live.common;

import android.app.Activity;
import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.live.module_model.constant.LiveType;
import com.sd.libcore.activity.FStreamActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间信息，每个直播间页面（按房间的流tag，即页面Activity的流tag）一份
 */
public class LiveInfo
{
    /**
     * Map access goes through synchronized static methods; the instance getters and setters are
     * not synchronized.
     */
    private static final Map<String, LiveInfo> MAP_INFO = new HashMap<>();

    private Video_get_videoResponse mRoomInfo;
    /**
     * 0 until set; hasRoom counts only entries above 0.
     */
    private int mRoomId;
    /**
     * Matched against the anchor user id in updateRoomUserInfo.
     */
    private String mCreatorId;
    private String mGroupId;
    private int mLiveType;
    private boolean mIsPrivate;
    private boolean mIsCreator;
    private boolean mIsCloseBack;
    private boolean mIsNeedFloat;
    private UserModel mCreatorInfo;
    /**
     * Set only by updateRoomUserInfo in this class.
     */
    private RoomUserInfoModel mFans;

    private LiveInfo()
    {
    }

    /**
     * 返回Activity对应的直播间信息
     */
    public static LiveInfo get(Activity activity)
    {
        // Stream activities use the entry keyed by their stream tag; any other activity is keyed
        // by its String.valueOf form.
        if (activity instanceof FStreamActivity)
        {
            return get(((FStreamActivity) activity).getStreamTag());
        }
        return get(String.valueOf(activity));
    }

    /**
     * 返回房间流tag对应的直播间信息，不存在则创建
     */
    public static synchronized LiveInfo get(String tag)
    {
        LiveInfo info = MAP_INFO.get(tag);
        // A missing tag gets a fresh empty entry, so this never returns null, and callers that
        // only read still create one.
        if (info == null)
        {
            info = new LiveInfo();
            MAP_INFO.put(tag, info);
        }
        return info;
    }

    /**
     * 移除房间流tag对应的直播间信息（离开房间页面）
     */
    public static synchronized void remove(String tag)
    {
        MAP_INFO.remove(tag);
    }

    /**
     * 当前是否在某个直播间里面
     */
    public static synchronized boolean hasRoom()
    {
        for (LiveInfo item : MAP_INFO.values())
        {
            // Returns true as soon as any entry holds a positive room id.
            if (item.mRoomId > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 服务端返回了用户在某个主播房间的信息（粉丝团），更新该主播所在的直播间
     */
    public static synchronized void updateRoomUserInfo(RoomUserInfoModel model)
    {
        // Null models and models without a host id are ignored.
        if (model == null || TextUtils.isEmpty(model.getAnchor_user_id()))
        {
            return;
        }
        for (LiveInfo item : MAP_INFO.values())
        {
            // Every entry for that host is updated, not just the first: two pages open on the same
            // host both get the record. An entry with a null creator id never matches.
            if (model.getAnchor_user_id().equals(item.mCreatorId))
            {
                item.mFans = model;
            }
        }
    }

    public Video_get_videoResponse getRoomInfo()
    {
        return mRoomInfo;
    }

    public void setRoomInfo(Video_get_videoResponse roomInfo)
    {
        mRoomInfo = roomInfo;
    }

    public int getRoomId()
    {
        return mRoomId;
    }

    public void setRoomId(int roomId)
    {
        mRoomId = roomId;
    }

    public String getCreatorId()
    {
        return mCreatorId;
    }

    public void setCreatorId(String creatorId)
    {
        mCreatorId = creatorId;
    }

    public String getGroupId()
    {
        return mGroupId;
    }

    public void setGroupId(String groupId)
    {
        mGroupId = groupId;
    }

    public void setLiveType(int liveType)
    {
        mLiveType = liveType;
    }

    public boolean isVideo()
    {
        // True only when setLiveType stored LiveType.VIDEO.
        return mLiveType == LiveType.VIDEO;
    }

    public boolean isParty()
    {
        return mLiveType == LiveType.PARTY;
    }

    public boolean isPrivate()
    {
        return mIsPrivate;
    }

    public void setPrivate(boolean isPrivate)
    {
        mIsPrivate = isPrivate;
    }

    public boolean isCreator()
    {
        return mIsCreator;
    }

    public void setCreator(boolean isCreator)
    {
        mIsCreator = isCreator;
    }

    /**
     * 关闭房间后是否返回上一页
     */
    public void setCloseBack(boolean closeBack)
    {
        mIsCloseBack = closeBack;
    }

    /**
     * 离开房间页面时是否需要小窗播放
     */
    public void setNeedFloat(boolean needFloat)
    {
        mIsNeedFloat = needFloat;
    }

    public UserModel getCreatorInfo()
    {
        return mCreatorInfo;
    }

    public void setCreatorInfo(UserModel creatorInfo)
    {
        mCreatorInfo = creatorInfo;
    }

    /**
     * 当前用户在该直播间的粉丝团信息
     */
    public RoomUserInfoModel getFans()
    {
        return mFans;
    }
}
