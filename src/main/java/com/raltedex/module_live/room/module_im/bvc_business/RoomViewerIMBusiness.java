/*
 * Viewer side of the room chat group. Each ok room info calls joinGroup with the room's group id.
 * A finished join is kept only if that id still matches getGroupId; then a join message is sent
 * and ViewerJoinGroupSuccessCallback fires. mJoinGroupId holds the joined group until onDestroy
 * calls quitGroup, which sends a quit message and leaves.
 */
package com.raltedex.module_live.room.module_im.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.tencent.imsdk.TIMGroupManager;

/**
 * 观众加入和退出直播间的聊天群组，进出群组时发送观众进入和退出的消息
 */
public class RoomViewerIMBusiness extends BaseRoomBusiness
{
    /**
     * 已经加入的群组id
     */
    private String mJoinGroupId;

    public RoomViewerIMBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse video)
    {
        super.onRoomInfoChanged(video);
        if (video.isOk())
        {
            joinGroup(video.getGroup_id());
        }
    }

    private void joinGroup(final String groupId)
    {
        // Skips an empty id and the group already joined, so repeated room infos for the same room
        // do not rejoin.
        if (TextUtils.isEmpty(groupId) || groupId.equals(mJoinGroupId))
        {
            return;
        }

        FLogger.get(ViewerLogger.class).info(new FLogBuilder().add("joinGroup").pair("groupId", groupId).toString());
        FIMManager.getInstance().joinGroup(groupId, new FIMResultCallback()
        {
            @Override
            public void onSuccess(Object result)
            {
                // the page may have left the room while joining
                if (!groupId.equals(getGroupId()))
                {
                    // Leaves without a quit message, since no join message was sent for this
                    // group.
                    TIMGroupManager.getInstance().quitGroup(groupId, null);
                    return;
                }
                // Recorded before the join message so that quitGroup can later announce the exit
                // and leave.
                mJoinGroupId = groupId;
                FIMManager.getInstance().sendMsgGroup(groupId, new CustomMsgViewerJoin(), null);
                getStream(ViewerJoinGroupSuccessCallback.class).bsViewerJoinGroupSuccess(groupId);
            }

            @Override
            public void onError(int code, String desc)
            {
                FLogger.get(ViewerLogger.class).severe(new FLogBuilder().add("joinGroup error")
                        .pair("code", code).pair("desc", desc).toString());
                // Failure is only logged and shown as a tip. mJoinGroupId stays unchanged, so the
                // next ok room info tries again.
                getTipsCallback().bsShowTips("加入聊天群组失败：" + desc);
            }
        });
    }

    /**
     * 退出群组
     */
    private void quitGroup()
    {
        final String groupId = mJoinGroupId;
        if (groupId == null)
        {
            return;
        }
        // Cleared first, so a second call returns at the null check without sending another quit
        // message.
        mJoinGroupId = null;
        FIMManager.getInstance().sendMsgGroup(groupId, new CustomMsgViewerQuit(), null);
        TIMGroupManager.getInstance().quitGroup(groupId, null);
    }

    @Override
    public void onDestroy()
    {
        quitGroup();
        super.onDestroy();
    }

    public interface ViewerJoinGroupSuccessCallback extends FStream
    {
        void bsViewerJoinGroupSuccess(String groupID);
    }
}
