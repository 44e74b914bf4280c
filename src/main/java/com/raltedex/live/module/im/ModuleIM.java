/*
 * Wires the app into the IM library and turns raw Tencent IM messages into app messages. init
 * installs the library's handler, and registerMessageListener attaches one shared listener;
 * IMLoginHandler calls it after SDK setup. Each incoming batch is moved to a background thread.
 * There, each message from another user is parsed, logged under its own uuid, pushed to
 * IMStreamNewMsg and then given back to the parsed message through notifyReceiveMsg.
 */
package com.raltedex.live.module.im;

import android.content.Context;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.constant.CustomMsgType;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.im.stream.IMStreamNewMsg;
import com.raltedex.live.module.imsdk.common.AppTIMHandler;
import com.raltedex.live.module.log.IMLogger;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.FIMMsgParser;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FHandlerManager;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.UUID;

public class ModuleIM
{
    /**
     * 初始化IM
     *
     * @param context
     */
    public static void init(Context context)
    {
        FIMManager.getInstance().setDebug(false);
        FIMManager.getInstance().setIMHandler(new AppTIMHandler());
    }

    /**
     * 注册IM消息监听
     */
    public static void registerMessageListener()
    {
        // Removing before adding keeps a single registration of the shared listener when this
        // method is called more than once.
        TIMManager.getInstance().removeMessageListener(TIM_MESSAGE_LISTENER);
        TIMManager.getInstance().addMessageListener(TIM_MESSAGE_LISTENER);
    }

    /**
     * A single static instance, so removeMessageListener finds the same object that an earlier
     * call added.
     */
    private static final TIMMessageListener TIM_MESSAGE_LISTENER = new TIMMessageListener()
    {
        @Override
        public boolean onNewMessages(final List<TIMMessage> listMessage)
        {
            // A null or empty batch returns at once without posting any work.
            if (FCollectionUtil.isEmpty(listMessage))
            {
                return false;
            }

            // 在后台线程处理新消息
            FHandlerManager.getBackgroundHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The list object from the SDK is read here on the background thread, after
                    // onNewMessages has already returned.
                    for (TIMMessage msg : listMessage)
                    {
                        // Own messages are shown when sent (send callbacks, notifyReceiveMsg), so
                        // a copy that comes back from the server is not handled again.
                        if (msg.getSender().equals(TIMManager.getInstance().getLoginUser()))
                            continue;

                        final TIMConversation conversation = msg.getConversation();
                        // A fresh uuid links this receive log line with the notifyNewMsg log line
                        // for the same message.
                        final String uuid = UUID.randomUUID().toString();
                        FLogger.get(IMLogger.class).info(new FLogBuilder().clazz(ModuleIM.class).clazz(TIMMessageListener.class)
                                .add("receive msg")
                                .pair("conversationType", conversation.getType())
                                .pair("conversationPeer", conversation.getPeer())
                                .pair("getMsgId", msg.getMsgId())
                                .pair("getMsgUniqueId", msg.getMsgUniqueId())
                                .uuid(uuid).toString());

                        // A new parser is made for each message. When parse returns false the
                        // message is dropped without notice. On success the parser itself is the
                        // FIMMsg passed on.
                        final FIMMsgParser parser = FIMManager.getInstance().newMsgParser();
                        if (parser.parse(msg))
                        {
                            notifyNewMsg(parser, uuid);
                        }
                    }
                }
            });
            // Returning false leaves the batch unclaimed, so other IM listeners still see these
            // messages. At this point the work is only queued.
            return false;
        }

        /**
         * 通知新消息
         *
         * @param uuid
         */
        private void notifyNewMsg(FIMMsg msg, String uuid)
        {
            // Messages of type MSG_DATA get no log line; every other type gets one. The text field
            // holds the data as JSON only for group messages of type MSG_TEXT or MSG_POP_MSG. For
            // example, a group pop message (type 2) logs its data, while a one-to-one text message
            // (type 0) logs an empty text.
            final int type = msg.getDataType();
            final String senderId = getSenderId(msg);
            final FIMConversationType conversationType = msg.getConversation().getType();
            final String conversationPeer = msg.getConversation().getPeer();

            if (type != CustomMsgType.MSG_DATA)
            {
                String text = "";
                if (conversationType == FIMConversationType.Group &&
                        (type == CustomMsgType.MSG_TEXT || type == CustomMsgType.MSG_POP_MSG))
                {
                    text = FJson.objectToJson(msg.getData());
                }

                FLogger.get(IMLogger.class).info(new FLogBuilder().clazz(ModuleIM.class).clazz(TIMMessageListener.class)
                        .add("notifyNewMsg")
                        .pair("type", type)
                        .pair("typeClass", msg.getData().getClass().getSimpleName())
                        .pair("conversationType", conversationType)
                        .pair("conversationPeer", conversationPeer)
                        .pair("senderId", senderId)
                        .pair("text", text)
                        .uuid(uuid).toString());
            }

            // Stream observers receive the message before notifyReceiveMsg is called on it.
            IMStreamNewMsg.DEFAULT.imOnNewMsg(msg);
            msg.notifyReceiveMsg();
        }
    };

    /**
     * 返回自定义消息的发送者用户id
     *
     * @param msg
     * @return
     */
    private static String getSenderId(FIMMsg msg)
    {
        // Returns an empty string when the data is not a CustomMsg or has no sender; the result is
        // only used for logging.
        final FIMMsgData data = msg.getData();
        if (data instanceof CustomMsg)
        {
            final UserModel sender = ((CustomMsg) data).getSender();
            if (sender != null)
            {
                return sender.getUser_id();
            }
        }
        return "";
    }
}
