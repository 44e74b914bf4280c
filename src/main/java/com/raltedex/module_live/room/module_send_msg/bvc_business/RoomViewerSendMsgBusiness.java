/*
 * Gatekeeps what a room viewer may send in chat and shows why a send was refused. The edit hint
 * and input enablement depend on the cached user's level, and the speaking level and pop-message
 * cost come from runtime config. Text and image sends pass the same chain of checks: level, a 2 s
 * minimum gap, and a 5 s repeat filter. The blocker state is saved only after every check passes.
 * init() registers an IM send-error listener that warns the user when they are muted in this
 * room's group, and onDestroy() must remove it again.
 */
package com.raltedex.module_live.room.module_send_msg.bvc_business;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.blocker.FDurationBlocker;
import com.sd.lib.blocker.FEqualsBlocker;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMMsgSendCallback;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;

public class RoomViewerSendMsgBusiness extends RoomSendMsgBusiness
{
    /**
     * Holds the time of the last accepted send, shared by text and image sends, so the two kinds
     * throttle each other.
     */
    private final FDurationBlocker mDurationBlocker = new FDurationBlocker();
    /**
     * Holds the last accepted content; images are recorded under the fixed key "image", so a text
     * message reading "image" counts as a repeat of an image.
     */
    private final FEqualsBlocker mEqualsBlocker = new FEqualsBlocker();

    public RoomViewerSendMsgBusiness(String tag)
    {
        super(tag);
        // Automatic saving is turned off so a send that a later check rejects never moves the
        // throttle; the checks below save explicitly once everything has passed.
        mDurationBlocker.setAutoSaveLastLegalTime(false);
        mEqualsBlocker.setAutoSaveLastLegalObject(false);
        mEqualsBlocker.setMaxEqualsCount(1);
    }

    @Override
    public void init()
    {
        super.init();
        FIMManager.getInstance().addMsgSendCallback(mMsgSendCallback);
    }

    private int getPopMsgDiamonds()
    {
        return AppRuntimeWorker.getBullet_screen_diamond();
    }

    private int getSendMsgLevel()
    {
        return AppRuntimeWorker.getSend_msg_lv();
    }

    /**
     * Besides returning the hint, this pushes the matching enabled state to the view through the
     * callback stream, so the hint and the input's enabled state always change together.
     */
    @Override
    protected String getEditHint(boolean isPopMode)
    {
        final UserModel model = UserModelDao.query();
        if (model == null)
        {
            getStream(Callback.class).bsUpdateEditEnable(false);
            return "";
        }

        // Pop mode skips the level test and only shows the per-message diamond cost, so any
        // logged-in user can type in it.
        if (isPopMode)
        {
            getStream(Callback.class).bsUpdateEditEnable(true);
            return "开启大喇叭，" + getPopMsgDiamonds() + AppRuntimeWorker.getDiamondName() + "/条";
        }

        final int userLevel = model.getUser_level();
        final int sendMsgLevel = getSendMsgLevel();
        if (userLevel >= sendMsgLevel)
        {
            getStream(Callback.class).bsUpdateEditEnable(true);
            return "和大家说点什么";
        } else
        {
            getStream(Callback.class).bsUpdateEditEnable(false);
            return sendMsgLevel + "级才可以发言";
        }
    }

    /**
     * Example with no level issue: "hi" accepted at t=0; "hi" again at t=1 s fails the 2 s gap; at
     * t=3 s it passes the gap but is the same text within 5 s, so it is rejected as spam; at t=6
     * s, or with different text at t=3 s, it is accepted.
     */
    @Override
    protected boolean checkSendMsg(String content)
    {
        if (!super.checkSendMsg(content))
        {
            return false;
        }

        if (!checkSendMsgLevel())
        {
            getStream(Callback.class).bsShowTips("未达到发言等级，不能发言");
            return false;
        }

        if (mDurationBlocker.blockDuration(DUR_BLOCK_MSG))
        {
            getStream(Callback.class).bsShowTips("发送太频繁");
            return false;
        }

        // A repeat is rejected only when both conditions hold: the content equals the last
        // accepted one and fewer than 5 s have passed since that send.
        if (mEqualsBlocker.blockEquals(content) && mDurationBlocker.blockDuration(DUR_BLOCK_SAME_MSG))
        {
            getStream(Callback.class).bsShowTips("请勿刷屏");
            return false;
        }

        mDurationBlocker.saveLastLegalTime();
        mEqualsBlocker.saveLastLegalObject(content);
        return true;
    }

    @Override
    public boolean checkSendImageMsg()
    {
        if (!checkSendMsgLevel())
        {
            getStream(Callback.class).bsShowTips("未达到发言等级，不能发言");
            return false;
        }

        // The null branch can't be reached in practice, because checkSendMsgLevel has already
        // returned false for a missing user.
        final UserModel mUser = UserModelDao.query();
        if (mUser != null)
        {
            // Only room admins (has_admin == 1) or the room's creator may send images, on top of
            // meeting the speaking level.
            if (mUser.getHas_admin() != 1 && !mUser.getUser_id().equals(getCreatorId()))
            {
                getStream(Callback.class).bsShowTips("您没有权限，请升级为直播间管理员。");
                return false;
            }
        }

        if (mDurationBlocker.blockDuration(DUR_BLOCK_MSG))
        {
            getStream(Callback.class).bsShowTips("发送太频繁");
            return false;
        }

        if (mEqualsBlocker.blockEquals("image") && mDurationBlocker.blockDuration(DUR_BLOCK_SAME_MSG))
        {
            getStream(Callback.class).bsShowTips("请勿刷屏");
            return false;
        }

        mDurationBlocker.saveLastLegalTime();
        mEqualsBlocker.saveLastLegalObject("image");
        return true;
    }

    @Override
    protected void beforeSendMsg(CustomMsgText msg)
    {
        // Attaches the viewer's fan-club membership, level and name to outgoing text when room
        // info has it; otherwise the message goes out without fan data.
        final RoomUserInfoModel fans = LiveInfo.get(getTag()).getFans();
        if (fans != null)
        {
            msg.setFans(
                    fans.getIs_join_fans(),
                    String.valueOf(fans.getFans_level()),
                    fans.getFans_name());
        }
    }

    private boolean checkSendMsgLevel()
    {
        final UserModel mUser = UserModelDao.query();
        if (mUser == null)
        {
            return false;
        }

        if (mUser.getUser_level() >= getSendMsgLevel())
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FIMManager.getInstance().removeMsgSendCallback(mMsgSendCallback);
    }

    private final FIMMsgSendCallback mMsgSendCallback = new FIMMsgSendCallback()
    {
        @Override
        public void onSend(FIMMsg fimMsg)
        {

        }

        @Override
        public void onSendSuccess(FIMMsg fimMsg)
        {

        }

        @Override
        public void onSendError(FIMMsg fimMsg, int errCode, String msg)
        {
            // 被禁言时返回的错误码
            if (errCode == 10017 || errCode == 20012)
            {
                if (fimMsg.getConversation().getType() == FIMConversationType.Group)
                {
                    final String groupId = getGroupId();
                    if (groupId != null && groupId.equals(fimMsg.getConversation().getPeer()))
                    {
                        getStream(Callback.class).bsShowTips("你已被禁言!");
                    }
                }
            }
        }
    };

    private static final int DUR_BLOCK_MSG = 2 * 1000;//毫秒单位
    private static final int DUR_BLOCK_SAME_MSG = 5 * 1000;//毫秒单位
}
