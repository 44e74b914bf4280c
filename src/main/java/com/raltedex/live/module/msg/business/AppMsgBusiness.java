package com.raltedex.live.module.msg.business;

import com.raltedex.live.module.chat.msg.CustomMsgChat;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.raltedex.live.module.im.utils.IMUtils;
import com.raltedex.live.module.msg.common.MsgInterface;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.model.UnreadStateModel;
import com.raltedex.live.module.msg.model.UserBaseInfoResponse;
import com.raltedex.live.module.msg.model.UserMessageHomeResponse;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.FIMMsgParser;
import com.sd.lib.stream.FStream;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息首页的数据：系统消息入口（服务端）、私聊会话（IM）和未读状态
 */
public class AppMsgBusiness
{
    private static AppMsgBusiness sInstance;

    private final Callback mCallback = new FStream.ProxyBuilder().build(Callback.class);

    private List<SystemMessageBean> mListSystem = new ArrayList<>();
    /**
     * 会话对方的用户信息
     */
    private final Map<String, UserModel> mMapUser = new HashMap<>();
    /**
     * 正在请求用户信息的用户id
     */
    private final Set<String> mRequestingUser = new HashSet<>();
    private RequestHandler mRequestHomeHandler;

    private AppMsgBusiness()
    {
    }

    public static synchronized AppMsgBusiness getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new AppMsgBusiness();
        }
        return sInstance;
    }

    /**
     * 加载系统消息入口和私聊会话
     */
    public void loadData()
    {
        if (mRequestHomeHandler == null)
        {
            mRequestHomeHandler = MsgInterface.requestUserMessageHome(new AppRequestCallback<UserMessageHomeResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk() && getActModel().getList() != null)
                    {
                        mListSystem = getActModel().getList();
                        notifyData();
                    }
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                    mRequestHomeHandler = null;
                }
            });
        }
        notifyData();
    }

    /**
     * 删除和某个用户的会话
     */
    public void removeConversation(ConversationListModel model)
    {
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, model.getPeer());
        FEventBus.getDefault().post(new ERefreshIMUnread(IMUtils.getC2CTotalUnreadModel()));
        notifyData();
    }

    private void notifyData()
    {
        final List<ConversationListModel> listConversation = new ArrayList<>();
        boolean hasUnreadConversation = false;
        for (TIMConversation item : TIMManager.getInstance().getConversationList())
        {
            if (item.getType() != TIMConversationType.C2C)
            {
                continue;
            }
            final String peer = item.getPeer();
            final TIMMessage lastMsg = item.getLastMsg();
            final FIMMsgParser parser = FIMManager.getInstance().newMsgParser();
            final String content = parser.parse(lastMsg) && parser.getData() instanceof CustomMsgChat
                    ? ((CustomMsgChat) parser.getData()).getConversationDescription() : "";
            listConversation.add(new ConversationListModel(peer, mMapUser.get(peer), content, lastMsg.timestamp()));
            hasUnreadConversation |= item.getUnreadMessageNum() > 0;

            if (!mMapUser.containsKey(peer))
            {
                requestUser(peer);
            }
        }

        boolean hasUnreadSystem = false;
        for (SystemMessageBean item : mListSystem)
        {
            hasUnreadSystem |= item.getHave_read() > 0;
        }
        mCallback.bsMsgData(mListSystem, listConversation, new UnreadStateModel(hasUnreadSystem, hasUnreadConversation));
    }

    private void requestUser(final String userId)
    {
        if (!mRequestingUser.add(userId))
        {
            return;
        }
        MsgInterface.requestUserBaseInfo(userId, new AppRequestCallback<UserBaseInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk() && getActModel().getList() != null)
                {
                    for (UserModel item : getActModel().getList())
                    {
                        mMapUser.put(item.getUser_id(), item);
                    }
                    // a user the server does not know is not asked for again
                    mMapUser.putIfAbsent(userId, null);
                    notifyData();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestingUser.remove(userId);
            }
        });
    }

    public interface Callback extends FStream
    {
        /**
         * 消息首页数据
         *
         * @param listSystem       系统消息入口
         * @param listConversation 私聊会话，最新的在前
         * @param unreadState      未读状态
         */
        void bsMsgData(List<SystemMessageBean> listSystem, List<ConversationListModel> listConversation, UnreadStateModel unreadState);
    }
}
