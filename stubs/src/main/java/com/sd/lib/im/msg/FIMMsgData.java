// Stand-in for the com.sd.lib im library: the base of message data classes (annotated with MsgData).
package com.sd.lib.im.msg;

import com.sd.lib.im.annotation.MsgData;
import com.tencent.imsdk.TIMMessage;

public abstract class FIMMsgData
{
    /**
     * The type in the class's {@link MsgData} annotation, -1 without one.
     */
    public int getType()
    {
        final MsgData msgData = getClass().getAnnotation(MsgData.class);
        return msgData == null ? -1 : msgData.type();
    }

    /**
     * The SDK message that carries this data.
     */
    public abstract TIMMessage parseToSDKMsg();

    /**
     * Takes what the data needs from the received SDK message (elements besides its own JSON).
     */
    public void fillData(TIMMessage msg)
    {
    }

    /**
     * Work to finish before the message is handed to callbacks (e.g. a download), or null.
     */
    public FillDataTask getFillDataTask()
    {
        return null;
    }

    public enum FillDataState
    {
        None,
        Executing,
        Success,
        Error
    }

    public interface FillDataTask
    {
        FillDataState getState();

        void execute(FillDataCallback callback);
    }

    public interface FillDataCallback
    {
        void onSuccess();

        void onError(int code, String desc);
    }
}
