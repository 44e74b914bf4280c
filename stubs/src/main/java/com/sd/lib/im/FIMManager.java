// Stand-in for the com.sd.lib im library: custom IM messages over Tencent IM.
package com.sd.lib.im;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.callback.FIMMsgSendCallback;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.callback.FIMSendInterceptor;
import com.sd.lib.im.common.SendMsgParam;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgData;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data classes are registered by their MsgData type; the app's {@link FIMHandler} makes the
 * parsers. Callbacks run on the main thread.
 */
public class FIMManager
{
    /** The code a send gets when an interceptor stops it. */
    public static final int CODE_INTERCEPTED = -100;
    /** The code a send gets when its data makes no SDK message. */
    public static final int CODE_EMPTY_MSG = -101;

    private static final FIMManager sInstance = new FIMManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Class<? extends FIMMsgData>> mMapDataClass = new HashMap<>();
    private final List<FIMMsgCallback> mMsgCallbacks = new ArrayList<>();
    private final List<FIMMsgSendCallback> mSendCallbacks = new ArrayList<>();
    private final List<FIMSendInterceptor> mSendInterceptors = new ArrayList<>();
    private FIMHandler mIMHandler;
    private boolean mIsDebug;

    private FIMManager()
    {
    }

    public static FIMManager getInstance()
    {
        return sInstance;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    public synchronized void setIMHandler(FIMHandler handler)
    {
        mIMHandler = handler;
    }

    public synchronized void registerMsgDataClass(Class<? extends FIMMsgData> clazz)
    {
        final com.sd.lib.im.annotation.MsgData msgData = clazz.getAnnotation(com.sd.lib.im.annotation.MsgData.class);
        if (msgData == null)
            throw new IllegalArgumentException(clazz.getName() + " has no MsgData annotation");
        final Class<? extends FIMMsgData> old = mMapDataClass.put(msgData.type(), clazz);
        if (old != null && old != clazz)
            throw new IllegalArgumentException("MsgData type " + msgData.type() + " of " + clazz.getName() + " is taken by " + old.getName());
    }

    /**
     * The registered data class of the type, null if there is none.
     */
    public synchronized Class<? extends FIMMsgData> getMsgDataClass(int type)
    {
        return mMapDataClass.get(type);
    }

    public synchronized FIMMsgParser newMsgParser()
    {
        if (mIMHandler == null)
            throw new IllegalStateException("FIMManager.setIMHandler() was not called");
        return mIMHandler.newMsgParser();
    }

    public synchronized void addMsgCallback(FIMMsgCallback callback)
    {
        if (callback != null && !mMsgCallbacks.contains(callback))
            mMsgCallbacks.add(callback);
    }

    public synchronized void removeMsgCallback(FIMMsgCallback callback)
    {
        mMsgCallbacks.remove(callback);
    }

    public synchronized void addMsgSendCallback(FIMMsgSendCallback callback)
    {
        if (callback != null && !mSendCallbacks.contains(callback))
            mSendCallbacks.add(callback);
    }

    public synchronized void removeMsgSendCallback(FIMMsgSendCallback callback)
    {
        mSendCallbacks.remove(callback);
    }

    public synchronized void addSendInterceptor(FIMSendInterceptor interceptor)
    {
        if (interceptor != null && !mSendInterceptors.contains(interceptor))
            mSendInterceptors.add(interceptor);
    }

    public synchronized void removeSendInterceptor(FIMSendInterceptor interceptor)
    {
        mSendInterceptors.remove(interceptor);
    }

    public FIMMsg sendMsgC2C(String peer, FIMMsgData data, FIMResultCallback<FIMMsg> callback)
    {
        return sendMsg(new SendMsgParam.Builder().setConversationType(FIMConversationType.C2C).setPeer(peer).build(), data, callback);
    }

    public FIMMsg sendMsgGroup(String groupId, FIMMsgData data, FIMResultCallback<FIMMsg> callback)
    {
        return sendMsg(new SendMsgParam.Builder().setConversationType(FIMConversationType.Group).setPeer(groupId).build(), data, callback);
    }

    /**
     * Sends the data through the SDK conversation of the param. The send callbacks hear onSend at
     * once, then onSendSuccess or onSendError; the returned message is null when nothing was sent.
     */
    public FIMMsg sendMsg(SendMsgParam param, FIMMsgData data, final FIMResultCallback<FIMMsg> callback)
    {
        for (FIMSendInterceptor item : copy(mSendInterceptors))
        {
            if (item.interceptMsg(param, data))
            {
                notifyError(callback, CODE_INTERCEPTED, "intercepted");
                return null;
            }
        }

        final TIMMessage timMsg = data == null ? null : data.parseToSDKMsg();
        if (timMsg == null)
        {
            notifyError(callback, CODE_EMPTY_MSG, "empty message");
            return null;
        }

        final TIMConversationType type = param.conversationType == FIMConversationType.Group
                ? TIMConversationType.Group : TIMConversationType.C2C;
        final TIMConversation conversation = TIMManager.getInstance().getConversation(type, param.peer);
        final FIMMsgParser msg = newMsgParser();
        msg.setSentMsg(timMsg, data, conversation);
        if (mIsDebug)
            Log.i("FIMManager", "sendMsg " + param.conversationType + " " + param.peer + " type:" + data.getType());

        final TIMValueCallBack<TIMMessage> timCallback = new TIMValueCallBack<TIMMessage>()
        {
            @Override
            public void onError(final int code, final String desc)
            {
                runOnMain(() ->
                {
                    for (FIMMsgSendCallback item : copy(mSendCallbacks))
                        item.onSendError(msg, code, desc);
                    if (callback != null)
                        callback.onError(code, desc);
                });
            }

            @Override
            public void onSuccess(TIMMessage result)
            {
                runOnMain(() ->
                {
                    for (FIMMsgSendCallback item : copy(mSendCallbacks))
                        item.onSendSuccess(msg);
                    if (callback != null)
                        callback.onSuccess(msg);
                });
            }
        };

        runOnMain(() ->
        {
            for (FIMMsgSendCallback item : copy(mSendCallbacks))
                item.onSend(msg);
        });

        if (param.isOnlineMsg)
            conversation.sendOnlineMessage(timMsg, timCallback);
        else
            conversation.sendMessage(timMsg, timCallback);
        return msg;
    }

    /**
     * Joins the IM group; the callback gets null on success.
     */
    public void joinGroup(String groupId, final FIMResultCallback callback)
    {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack()
        {
            @Override
            public void onError(int code, String desc)
            {
                notifyError(callback, code, desc);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess()
            {
                if (callback != null)
                    runOnMain(() -> callback.onSuccess(null));
            }
        });
    }

    /**
     * Runs the data's fill task (if any), then hands the message to the message callbacks that do
     * not ignore it.
     */
    void notifyReceiveMsg(final FIMMsg msg)
    {
        final FIMMsgData data = msg.getData();
        final FIMMsgData.FillDataTask task = data == null ? null : data.getFillDataTask();
        if (task != null && task.getState() == FIMMsgData.FillDataState.None)
        {
            task.execute(new FIMMsgData.FillDataCallback()
            {
                @Override
                public void onSuccess()
                {
                    dispatchReceiveMsg(msg);
                }

                @Override
                public void onError(int code, String desc)
                {
                    dispatchReceiveMsg(msg);
                }
            });
            // a task that finished at once calls back nothing
            if (task.getState() == FIMMsgData.FillDataState.Executing)
                return;
        }
        dispatchReceiveMsg(msg);
    }

    private void dispatchReceiveMsg(final FIMMsg msg)
    {
        runOnMain(() ->
        {
            for (FIMMsgCallback item : copy(mMsgCallbacks))
            {
                if (!item.ignoreMsg(msg))
                    item.onReceiveMsg(msg);
            }
        });
    }

    private void notifyError(final FIMResultCallback<?> callback, final int code, final String desc)
    {
        if (callback != null)
            runOnMain(() -> callback.onError(code, desc));
    }

    private void runOnMain(Runnable runnable)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            mHandler.post(runnable);
    }

    private synchronized <T> List<T> copy(List<T> list)
    {
        return new ArrayList<>(list);
    }
}
