/*
 * Models a private chat voice message registered as custom type 21. When sending, it adds a
 * TIMSoundElem that carries the local path and the duration. When receiving, fillData maps the
 * sound UUID to a local file, then either uses that file at once or exposes an
 * InternalFillDataTask that downloads it. Both fillData and the task's success branch write path.
 * getViewWidth and getDurationFormat derive display values from duration, treated as milliseconds,
 * and cache them.
 */
package com.raltedex.live.module.chat.msg;

import android.text.TextUtils;

import com.raltedex.live.module.imsdk.common.AppTIMMessageWrapper;
import com.sd.lib.context.FContext;
import com.sd.lib.im.annotation.MsgData;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.recorder.FMediaRecorder;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;

@MsgData(type = 21)
public class CustomMsgPrivateVoice extends CustomMsgChat
{
    private String durationFormat;
    private long duration;
    private String path;

    /**
     * Cached bubble width in pixels. Zero or less means it has not been computed yet.
     */
    private int viewWidth;

    /**
     * The last message given to fillData, kept so that a repeat call with the same instance
     * returns early.
     */
    private TIMMessage mTIMMessage;
    private FIMMsgData.FillDataTask mFillDataTask;

    @Override
    public TIMMessage parseToSDKMsg()
    {
        // A null base message is returned unchanged. path and duration are read only at this
        // point.
        final TIMMessage message = super.parseToSDKMsg();
        if (message != null)
        {
            final TIMSoundElem elem = new TIMSoundElem();
            elem.setPath(path);
            elem.setDuration(duration);
            message.addElement(elem);
        }
        return message;
    }

    public int getViewWidth()
    {
        // Computed once, so later duration changes are ignored. The duration/60000 quotient scales
        // a 200dp span, and 40dp is added. If the quotient is 0.5 (30000), the width is 100dp plus
        // 40dp in pixels. A duration of 0 leaves only the 40dp, and durations over 60000 go past
        // 200dp.
        if (viewWidth <= 0)
        {
            if (duration > 0)
            {
                viewWidth = (int) (FMathUtil.divide(duration, 60000.0, 1) * FResUtil.dp2px(200.0F));
            }
            viewWidth += FResUtil.dp2px(40.0F);
        }
        return viewWidth;
    }

    public String getDurationFormat()
    {
        // Built once as duration/1000 followed by a double quote, for example 12500 gives about
        // 12.5". It is rebuilt only if durationFormat is empty again.
        if (TextUtils.isEmpty(durationFormat))
        {
            durationFormat = String.valueOf(FMathUtil.divide(duration, 1000.0, 1)) + "\"";
        }
        return durationFormat;
    }

    public void setDurationFormat(String durationFormat)
    {
        this.durationFormat = durationFormat;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    @Override
    public void fillData(TIMMessage message)
    {
        super.fillData(message);

        // For a new message, the previous task is dropped so that getFillDataTask reflects only
        // this message.
        if (mTIMMessage == message)
            return;

        mTIMMessage = message;
        mFillDataTask = null;

        // With no sound element, no UUID or no usable directory, path stays as it was and no task
        // is offered.
        final File voiceFile = getVoiceFile(message);
        if (voiceFile == null)
            return;

        if (voiceFile.exists())
        {
            setPath(voiceFile.getAbsolutePath());
        } else
        {
            mFillDataTask = new InternalFillDataTask(message);
        }
    }

    /**
     * The file name is the MD5 of the sound UUID inside the recorder directory. The same voice
     * therefore always resolves to the same file, and an earlier download is found again. Returns
     * null at the first missing piece.
     */
    private File getVoiceFile(TIMMessage message)
    {
        if (message == null)
            return null;

        final AppTIMMessageWrapper wrapper = new AppTIMMessageWrapper(message);
        if (wrapper.mTIMSoundElem == null)
            return null;

        final String uuid = wrapper.mTIMSoundElem.getUuid();
        if (TextUtils.isEmpty(uuid))
            return null;

        final File dirVoice = FMediaRecorder.getDirectory(FContext.get());
        if (dirVoice == null)
            return null;

        if (!FFileUtils.checkDir(dirVoice))
            return null;

        final String fileName = FMD5Util.MD5(uuid);
        final File file = new File(dirVoice, fileName);
        return file;
    }

    @Override
    public FIMMsgData.FillDataTask getFillDataTask()
    {
        return mFillDataTask;
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[语音]";
    }

    private class InternalFillDataTask implements FIMMsgData.FillDataTask
    {
        private final TIMMessage mMessage;
        private FIMMsgData.FillDataState mState = FIMMsgData.FillDataState.None;

        public InternalFillDataTask(TIMMessage message)
        {
            if (message == null)
                throw new IllegalArgumentException("message is null when create " + getClass().getName());

            mMessage = message;
        }

        @Override
        public FIMMsgData.FillDataState getState()
        {
            return mState;
        }

        @Override
        public synchronized void execute(final FIMMsgData.FillDataCallback callback)
        {
            // Only a running download blocks this; a task in the Error state can be executed
            // again.
            if (getState() == FIMMsgData.FillDataState.Executing)
                return;

            final File file = getVoiceFile(mMessage);
            // Returns without calling the callback, so only getState reports this error.
            if (file == null)
            {
                mState = FIMMsgData.FillDataState.Error;
                return;
            }

            if (file.exists())
            {
                mState = FIMMsgData.FillDataState.Success;
                setPath(file.getAbsolutePath());
                return;
            }

            mState = FIMMsgData.FillDataState.Executing;

            final String path = file.getAbsolutePath();
            final AppTIMMessageWrapper wrapper = new AppTIMMessageWrapper(mMessage);

            // mTIMSoundElem is non-null here, because getVoiceFile returned a file for this same
            // message.
            wrapper.mTIMSoundElem.getSoundToFile(path, new TIMCallBack()
            {
                @Override
                public void onError(int i, String s)
                {
                    // Takes the same lock that execute holds, so the Executing check in execute
                    // sees this write.
                    synchronized (InternalFillDataTask.this)
                    {
                        mState = FIMMsgData.FillDataState.Error;
                    }
                    if (callback != null)
                    {
                        callback.onError(i, s);
                    }
                }

                @Override
                public void onSuccess()
                {
                    synchronized (InternalFillDataTask.this)
                    {
                        mState = FIMMsgData.FillDataState.Success;
                    }
                    // path is set before the callback, so listeners already see the downloaded
                    // file.
                    setPath(path);
                    if (callback != null)
                    {
                        callback.onSuccess();
                    }
                }
            });
        }
    }
}
