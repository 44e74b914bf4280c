/*
 * Holds the live-room state that the room page shows and passes each change to listeners fetched
 * by interface through getStream. That state covers the ticket total, the viewer count and list,
 * the creator's rank, share, daily task, the admin button, the carousel, the wish list and vote
 * results. Data comes two ways: setRoomInfo stores a room response in the LiveInfo for this tag
 * and announces it, and onRoomInfoChanged binds the parts of a successful response. IM messages
 * that pass the group filter in mMsgCallback are relayed on the RoomMsgCallback stream, and the
 * onReceiveMsg override hands messages to processReceiveMsg, which dispatches on data type. init
 * registers the IM callback and onDestroy removes it, so messages reach this object only between
 * the two. Ticket and viewer fields are shared by the room-info path and the message path.
 */
package com.raltedex.module_live.room.module_page.bvc_business;

import android.app.Activity;

import com.raltedex.live.model.LiveVotePropModel;
import com.raltedex.live.model.LiveWishPropModel;
import com.raltedex.live.model.MsgRoomAdminModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgAnchorRank;
import com.raltedex.live.model.custommsg.CustomMsgData;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgLiveVoteProp;
import com.raltedex.live.model.custommsg.CustomMsgLiveWishList;
import com.raltedex.live.model.custommsg.CustomMsgManagerTips;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgRoomConfig;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.log.RoomLogger;
import com.raltedex.live.module_model.common.ShareModel;
import com.raltedex.live.module_model.constant.LiveState;
import com.raltedex.live.utils.VideoUrlShareUtils;
import com.raltedex.module.umeng.share.action.FShareActionUrl;
import com.raltedex.module.umeng.share.appview.AppShareView;
import com.raltedex.module.umeng.share.common.UmengShareManager;
import com.raltedex.module.umeng.share.platform.SharePlatform;
import com.raltedex.module.umeng.share.platform.SharePlatformCopyLink;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.LiveViewerListModel;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.module_carousel.model.LiveCarouselModel;
import com.raltedex.module_live.room.module_seq_anim.bvc_dao.BlockAnimatorDao;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.libcore.utils.LogUtil;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoomBusiness extends BaseRoomBusiness
{
    /**
     * Timestamp of the last viewer list taken from a data message; it starts at 0, and only a list
     * with a later time replaces the current one.
     */
    private long mLastViewerListTime;

    /**
     * Last full viewer list, copied from room info or a data message with the creator removed;
     * insertUser checks it for duplicates, but joins and quits never change it.
     */
    private final List<UserModel> mListViewer = new ArrayList<>();
    /**
     * Viewer count as last reported; setViewerCount keeps it at 0 or above.
     */
    private int mViewerCount;
    /**
     * Ticket total currently held; setTicketCount decides when it may go down.
     */
    private long mTicketCount;

    /**
     * IM listener added in init and removed in onDestroy.
     */
    private final FIMMsgCallback mMsgCallback = new FIMMsgCallback()
    {
        @Override
        public boolean ignoreMsg(FIMMsg msg)
        {
            // Group messages for any other group are dropped; a message whose conversation is not
            // a group always passes, whatever its peer.
            String groupId = getGroupId();
            String peer = msg.getConversation().getPeer();
            return msg.getConversation().getType() == FIMConversationType.Group && !peer.equals(groupId);
        }

        @Override
        public void onReceiveMsg(FIMMsg msg)
        {
            // The proxy field is declared below this one, but it is read only when a message
            // arrives, and construction has assigned it by then.
            mRoomMsgCallbackProxy.bsReceiveMsg(msg);
        }
    };

    private final RoomMsgCallback mRoomMsgCallbackProxy = getStream(RoomMsgCallback.class);

    public RoomBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        FIMManager.getInstance().addMsgCallback(mMsgCallback);
    }

    private void setViewerCount(int count)
    {
        // Negative input is reported as 0, e.g. -3 becomes 0.
        mViewerCount = count < 0 ? 0 : count;
        getStream(ViewerNumberChangeCallback.class).bsViewerNumberChanged(mViewerCount);
    }

    public void setTicketCount(long ticketCount)
    {
        // Uses checkBigger true, so this overload can only raise the total.
        setTicketCount(ticketCount, true);
    }

    /**
     * With checkBigger, a lower value is ignored: if 500 is held and a late message carries 480,
     * 500 stays. Without it, the value is taken as given. Negative input becomes 0 first, and
     * listeners are told the held total every time, even when it did not change.
     */
    public void setTicketCount(long ticketCount, boolean checkBigger)
    {
        if (ticketCount < 0)
        {
            ticketCount = 0;
        }

        FLogger.get(RoomLogger.class).info(new FLogBuilder()
                .clazz(RoomBusiness.class)
                .add("setTicketCount")
                .pair("count", ticketCount)
                .pair("mTicketCount", mTicketCount)
                .pair("checkBigger", checkBigger)
                .toString());

        if (checkBigger)
        {
            if (ticketCount > mTicketCount)
            {
                mTicketCount = ticketCount;
            }
        } else
        {
            mTicketCount = ticketCount;
        }
        getStream(TicketNumberChangeCallback.class).bsTicketNumberChanged(mTicketCount);
    }

    private void clearTicket()
    {
        // Resets to 0 so that the next checked setTicketCount can set a lower total for a new
        // creator; without this, a held 900 would hide a new 300.
        mTicketCount = 0;
        getStream(TicketNumberChangeCallback.class).bsTicketNumberChanged(mTicketCount);
    }

    public void clickCloseRoom()
    {
        getStream(ClickCloseRoomCallback.class).bsClickCloseRoom();
    }

    public void closeRoomPage()
    {
        getStream(CloseRoomPageCallback.class).bsCloseRoomPage();
    }

    /**
     * A null response is ignored. Otherwise the response, room id, creator id, group id, live type
     * and private flag (true only when is_private is 1) go into the LiveInfo for this tag.
     * bindShowPrivateAdminUI later reads that LiveInfo. Block animations are reset before
     * RoomInfoCallback listeners hear of the change.
     */
    public final void setRoomInfo(Video_get_videoResponse video)
    {
        if (video == null)
        {
            return;
        }

        LiveInfo.get(getTag()).setRoomInfo(video);

        LiveInfo.get(getTag()).setRoomId(video.getRoom_id());
        LiveInfo.get(getTag()).setCreatorId(video.getUser_id());
        LiveInfo.get(getTag()).setGroupId(video.getGroup_id());
        LiveInfo.get(getTag()).setLiveType(video.getLive_type());
        LiveInfo.get(getTag()).setPrivate(video.getIs_private() == 1);

        BlockAnimatorDao.resetBlockAnim();
        getStream(RoomInfoCallback.class).bsRoomInfoChanged(video);
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse video)
    {
        super.onRoomInfoChanged(video);
        // Nothing is bound unless the response is ok, so a failed response leaves every view as it
        // was.
        if (video.isOk())
        {
            // 创建者信息
            final RoomUserModel podcast = video.getPodcast();
            if (podcast != null)
            {
                final UserModel creatorInfo = podcast.getUser();
                if (creatorInfo != null)
                {
                    LiveInfo.get(getTag()).setCreatorInfo(creatorInfo);
                    getStream(CreatorInfoCallback.class).bsCreatorInfo(creatorInfo);

                    // Clearing first lets the new creator's total win even when it is lower than
                    // the total held from before.
                    clearTicket();
                    setTicketCount(creatorInfo.getTicket());
                    bindAnchorRank(creatorInfo.getNow_rank());
                }
                // 插入房管字段
                UserModel userModel = UserModelDao.query();
                // The stored current user's record takes the podcast's has_admin value and is
                // written back through UserModelDao.
                userModel.setHas_admin(podcast.getHas_admin());
                UserModelDao.insertOrUpdate(userModel);
            }

            // 观众列表
            setViewerCount(video.getViewer_num());
            // When the response carries a viewer list, its watch_number sets the count again,
            // replacing the viewer_num just applied.
            bindViewerList(video.getViewer());

            bindShowPrivateAdminUI(video);
            bindShowShare(video);
            bindShowDailyTask(video);
            bindCarousel(video);
            bindWishList(video.getWish_result_data());
            bindVoteProp(video.getVote_result_data());
        }
    }

    /**
     * 跑马灯
     */
    private void bindCarousel(Video_get_videoResponse video)
    {
        getStream(CarouselCallback.class).bsShowCarousel(video.getLive_carousel());
    }

    /**
     * 是否显示分享
     */
    private void bindShowShare(Video_get_videoResponse video)
    {
        // Share shows only when is_private is not 1 and sharing is enabled.
        boolean isPrivate = video.getIs_private() == 1;
        boolean show = !isPrivate;
        show = show && UmengShareManager.isShareEnable();
        getStream(ShowShareCallback.class).bsShowShare(show);
    }

    /**
     * 是否显示每日任务
     */
    private void bindShowDailyTask(Video_get_videoResponse video)
    {
        // Only open_daily_task equal to 1 shows the icon; any other value hides it.
        boolean show = video.getOpen_daily_task() == 1;
        if (show)
        {
            getStream(ShowDailyTaskCallback.class).bsShowShowDailyTask(video.getDaily_task_icon());
        } else
        {
            getStream(ShowDailyTaskCallback.class).bsHideDailyTask();
        }
    }

    /**
     * 是否显示房管按钮
     */
    private void bindShowPrivateAdminUI(Video_get_videoResponse video)
    {
        // Creator and private state come from the LiveInfo for this tag, so setRoomInfo must have
        // filled it. The creator sees the button only in a private room. Anyone else in a private
        // room sees it when the podcast's has_admin is 1. In a room that is not private, only the
        // creator can see it.
        final ShowPrivateAdminUICallback stream = getStream(ShowPrivateAdminUICallback.class);

        final boolean isCreator = LiveInfo.get(getTag()).isCreator();
        final boolean isPrivateRoom = LiveInfo.get(getTag()).isPrivate();
        if (isCreator)
        {
            // 主播必须是私密房间才显示
            stream.bsShowPrivateAdminUI(isPrivateRoom);
        } else
        {
            if (isPrivateRoom)
            {
                // 私密房间非主播，根据房管字段决定是否显示
                final RoomUserModel podcast = video.getPodcast();
                final boolean hasAdmin = podcast != null && podcast.getHas_admin() == 1;
                stream.bsShowPrivateAdminUI(hasAdmin);
            } else
            {
                stream.bsShowPrivateAdminUI(false);
            }
        }
    }

    /**
     * 主播等级
     */
    private void bindAnchorRank(String anchorRank)
    {
        getStream(AnchorRankCallback.class).bsShowAnchorRank(anchorRank);
    }

    /**
     * 观众列表
     */
    private void bindViewerList(LiveViewerListModel viewerInfo)
    {
        // Missing viewer info leaves both the count and the list untouched.
        if (viewerInfo == null)
        {
            return;
        }
        setViewerCount(viewerInfo.getWatch_number());
        setViewerList(viewerInfo.getList());
    }

    private void setViewerList(List<UserModel> data)
    {
        // Clearing first means null data gives an empty list; listeners receive mListViewer
        // itself, not a copy.
        mListViewer.clear();
        if (data != null)
        {
            mListViewer.addAll(data);
        }
        removeCreatorIfNeed(mListViewer);
        getStream(ViewerListCallback.class).bsViewerList(mListViewer);
    }

    /**
     * 如果正在直播，则从列表中去除主播
     */
    private void removeCreatorIfNeed(List<UserModel> data)
    {
        // Without room info no creator can be matched, so the list is kept whole.
        final Video_get_videoResponse roomInfo = getRoomInfo();
        if (roomInfo == null)
        {
            return;
        }

        // The creator, when the room info names one, is removed only while live_in is 1, and only
        // the first matching entry, because the loop stops there.
        final RoomUserModel podcast = roomInfo.getPodcast();
        if (roomInfo.getLive_in() == LiveState.LIVE && podcast != null && podcast.getUser() != null)
        {
            final String creatorId = podcast.getUser().getUser_id();
            final Iterator<UserModel> it = data.iterator();
            while (it.hasNext())
            {
                if (it.next().getUser_id().equals(creatorId))
                {
                    it.remove();
                    break;
                }
            }
        }
    }

    public void openShare(Activity activity, UMShareListener listener)
    {
        // Returns without showing anything when there is no room info or share model.
        final Video_get_videoResponse roomInfo = getRoomInfo();
        if (roomInfo == null)
        {
            return;
        }

        final ShareModel model = roomInfo.getShare();
        if (model == null)
        {
            return;
        }

        final String shareTitle = model.getShare_title();
        final String shareContent = model.getShare_content();
        final String shareImage = model.getShare_imageUrl();
        final String shareUrl = model.getShare_url();

        // The dialog shares the room's share title, content, image and URL.
        final FShareActionUrl action = new FShareActionUrl.Builder(activity)
                .setTitle(shareTitle)
                .setDescription(shareContent)
                .setThumb(shareImage)
                .setUrl(shareUrl)
                .build();

        action.shareDialog(listener)
                .addSharePlatform(new SharePlatformCopyLink(), new AppShareView.OnClickSharePlatformCallback()
                {
                    @Override
                    public void onClickSharePlatform(SharePlatform platform)
                    {
                        // The copy-link entry copies the room's share URL to the clipboard through
                        // VideoUrlShareUtils.
                        VideoUrlShareUtils.getInstance().copySMVVideoUrlToClipboard(model.getShare_url());
                    }
                }).build().show();
    }

    // ---------- msg start ----------

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        processReceiveMsg(msg);
    }

    private void processReceiveMsg(FIMMsg msg)
    {
        // Each branch casts the payload to the class that branch expects; types not listed are
        // ignored. The three ticket-bearing branches go through the checked setTicketCount, so a
        // stale total never lowers the shown one.
        final int msgType = msg.getDataType();
        if (msgType == 8)
        {
            // 红包
            final long ticket = ((CustomMsgRedEnvelope) msg.getData()).getTotal_ticket();
            FLogger.get(RoomLogger.class).info(new FLogBuilder()
                    .clazz(RoomBusiness.class)
                    .add("processReceiveMsg MSG_RED_ENVELOPE")
                    .pair("ticket", ticket)
                    .toString());
            setTicketCount(ticket);
        } else if (msgType == 1)
        {
            // 礼物
            final long ticket = ((CustomMsgGift) msg.getData()).getTotal_ticket();
            FLogger.get(RoomLogger.class).info(new FLogBuilder()
                    .clazz(RoomBusiness.class)
                    .add("processReceiveMsg MSG_GIFT")
                    .pair("ticket", ticket)
                    .toString());
            setTicketCount(ticket);
        } else if (msgType == 2)
        {
            // 弹幕
            final long ticket = ((CustomMsgPopMsg) msg.getData()).getTotal_ticket();
            FLogger.get(RoomLogger.class).info(new FLogBuilder()
                    .clazz(RoomBusiness.class)
                    .add("processReceiveMsg MSG_POP_MSG")
                    .pair("ticket", ticket)
                    .toString());
            setTicketCount(ticket);
        } else if (msgType == 5)
        {
            // 观众进入
            final UserModel sender = ((CustomMsgViewerJoin) msg.getData()).getSender();
            insertUser(sender);
        } else if (msgType == 6)
        {
            // 观众退出
            final UserModel sender = ((CustomMsgViewerQuit) msg.getData()).getSender();
            // Only forwarded: mListViewer and mViewerCount keep their values.
            getStream(ViewerListCallback.class).bsRemoveViewer(sender);
        } else if (msgType == 42)
        {
            final CustomMsgData msgData = (CustomMsgData) msg.getData();
            // onMsgData acts only on data_type 0.
            onMsgData(msgData);
        } else if (msgType == 41)
        {
            final CustomMsgManagerTips msgTips = (CustomMsgManagerTips) msg.getData();
            getStream(ManagerTipsCallback.class).bsShowManagerTips(msgTips);
        } else if (msgType == 109)
        {
            final CustomMsgAnchorRank msgAnchorRank = (CustomMsgAnchorRank) msg.getData();
            bindAnchorRank(msgAnchorRank.getNow_rank());
        } else if (msgType == 110)
        {
            final CustomMsgRoomConfig configMsg = (CustomMsgRoomConfig) msg.getData();
            // Applied only when the message's room id matches this room.
            bindRoomConfig(configMsg);
        } else if (msgType == 124)
        {
            final CustomMsgLiveWishList msgData = (CustomMsgLiveWishList) msg.getData();
            LogUtil.i("推送消息" + " 心愿单：" + msgData.getWish_result_data().size());
            bindWishList(msgData.getWish_result_data());
        } else if (msgType == 123)
        {
            final CustomMsgLiveVoteProp msgData = (CustomMsgLiveVoteProp) msg.getData();
            LogUtil.i("推送消息" + " 礼物投票：" + msgData.getVote_result_data());
            bindVoteProp(msgData.getVote_result_data());
        }
    }

    /**
     * 绑定心愿单
     */
    private void bindWishList(List<LiveWishPropModel> models)
    {
        getStream(WishListCallback.class).bsWishList(models);
    }

    /**
     * 绑定礼物投票
     */
    private void bindVoteProp(LiveVotePropModel result)
    {
        getStream(VotePropCallback.class).bsVoteProp(result);
    }

    /**
     * 绑定房间属性
     */
    private void bindRoomConfig(CustomMsgRoomConfig msgRoomConfig)
    {
        // For this room, the stored current user's has_admin becomes 1 or 0 depending on whether
        // their id is in the admin list, so being dropped from the list clears the flag.
        if (getRoomId() == msgRoomConfig.getRoom_id())
        {
            final List<MsgRoomAdminModel> listAdmin = msgRoomConfig.getAdmin_list();
            final UserModel curUser = UserModelDao.query();

            // 是否当前房间房管
            final boolean isAdmin = isRoomAdmin(curUser.getUser_id(), listAdmin);
            curUser.setHas_admin(isAdmin ? 1 : 0);
            UserModelDao.insertOrUpdate(curUser);
        }
    }

    /**
     * 是否当前房间的房管
     */
    private boolean isRoomAdmin(String curUserId, List<MsgRoomAdminModel> listAdmin)
    {
        // A null or empty list means not an admin; otherwise a linear scan matches on user id.
        if (FCollectionUtil.isEmpty(listAdmin))
        {
            return false;
        }

        for (MsgRoomAdminModel item : listAdmin)
        {
            if (curUserId.equals(item.getUser_id()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 插入观众
     */
    private void insertUser(UserModel user)
    {
        // Null users and users already in mListViewer (by equals) are ignored and do not raise the
        // count.
        if (user == null)
        {
            return;
        }

        final List<UserModel> data = mListViewer;
        if (data.contains(user))
        {
            return;
        }

        // 观众数自增
        setViewerCount(mViewerCount + 1);

        // A sort_num above 0 decides the position; otherwise the user's level does.
        final int sortNum;
        if (user.getSort_num() > 0)
        {
            sortNum = user.getSort_num();
        } else
        {
            sortNum = user.getUser_level();
        }

        // Scans from the end for the last entry whose level is at least sortNum and inserts after
        // it; with no such entry the index is 0. Example: levels [30, 20, 10] and sortNum 15: i=2
        // fails (15 > 10), i=1 holds (15 <= 20), so index is 2, between 20 and 10.
        int index = 0;
        for (int i = data.size() - 1; i >= 0; i--)
        {
            if (sortNum <= data.get(i).getUser_level())
            {
                index = i + 1;
                break;
            }
        }

        LogUtil.i("insert:" + index + " sortNum:" + sortNum);
        getStream(ViewerListCallback.class).bsInsertViewer(index, user);
    }

    /**
     * 处理数据消息，data_type为0时是观众列表
     */
    private void onMsgData(CustomMsgData msgModel)
    {
        if (msgModel.getData_type() == 0)
        {
            final LiveViewerListModel viewerInfo = msgModel.parseData(LiveViewerListModel.class);
            if (viewerInfo != null)
            {
                viewerInfo.parseData();
                // Only strictly newer lists apply: after time 100, a list stamped 90 or 100 is
                // dropped. The time is stored after the list is bound.
                if (viewerInfo.getTime() > mLastViewerListTime)
                {
                    bindViewerList(viewerInfo);
                    mLastViewerListTime = viewerInfo.getTime();
                }
            }
        }
    }

    // ---------- msg end ----------

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes the listener added in init, after the base teardown.
        FIMManager.getInstance().removeMsgCallback(mMsgCallback);
    }

    /**
     * Raw IM messages that pass mMsgCallback's filter are forwarded through this stream.
     */
    public interface RoomMsgCallback extends FStream
    {
        void bsReceiveMsg(FIMMsg msg);
    }

    public interface ViewerNumberChangeCallback extends FStream
    {
        void bsViewerNumberChanged(int count);
    }

    /**
     * Receives the held total after every setTicketCount or clearTicket.
     */
    public interface TicketNumberChangeCallback extends FStream
    {
        void bsTicketNumberChanged(long count);
    }

    public interface ClickCloseRoomCallback extends FStream
    {
        void bsClickCloseRoom();
    }

    public interface CloseRoomPageCallback extends FStream
    {
        void bsCloseRoomPage();
    }

    /**
     * Told after setRoomInfo has stored the response in LiveInfo.
     */
    public interface RoomInfoCallback extends FStream
    {
        void bsRoomInfoChanged(Video_get_videoResponse video);
    }

    public interface CreatorInfoCallback extends FStream
    {
        void bsCreatorInfo(UserModel model);
    }

    public interface CarouselCallback extends FStream
    {
        /**
         * 显示跑马灯
         */
        void bsShowCarousel(List<LiveCarouselModel> carousels);
    }

    public interface ShowShareCallback extends FStream
    {
        void bsShowShare(boolean show);
    }

    /**
     * bsShowShowDailyTask gets the response's daily task icon; bsHideDailyTask runs when
     * open_daily_task is not 1.
     */
    public interface ShowDailyTaskCallback extends FStream
    {
        void bsHideDailyTask();

        void bsShowShowDailyTask(String iconUrl);
    }

    public interface ShowPrivateAdminUICallback extends FStream
    {
        /**
         * 是否显示房管按钮
         */
        void bsShowPrivateAdminUI(boolean show);
    }

    public interface AnchorRankCallback extends FStream
    {
        void bsShowAnchorRank(String rank);
    }

    /**
     * bsViewerList gets the full filtered list, bsInsertViewer the index computed by insertUser,
     * and bsRemoveViewer the sender of a quit message.
     */
    public interface ViewerListCallback extends FStream
    {
        void bsViewerList(List<UserModel> userModels);

        void bsInsertViewer(int index, UserModel info);

        void bsRemoveViewer(UserModel info);
    }

    public interface ManagerTipsCallback extends FStream
    {

        void bsShowManagerTips(CustomMsgManagerTips msgManagerTips);
    }

    public interface WishListCallback extends FStream
    {
        void bsWishList(List<LiveWishPropModel> models);
    }

    public interface VotePropCallback extends FStream
    {
        void bsVoteProp(LiveVotePropModel votePropModel);
    }
}
