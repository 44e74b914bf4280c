/*
 * Shows the recording overlay while the send bar's hold-to-talk button is pressed. Touches on that
 * button are fed to the embedded ChatRecordGestureView, whose callbacks start FMediaRecorder into
 * a new file and switch the hint between slide-to-cancel and release-to-cancel. On release the
 * recording is either discarded or its file and duration are passed to Callback. The overlay is
 * hidden from construction and visible only between a successful start and the finish. mFile and
 * mStartTime are set at each start and read at finish and by the ticking timer.
 */
package com.raltedex.live.module.chat.appview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.databinding.ChatViewChatRecordBinding;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.recorder.FMediaRecorder;
import com.sd.lib.utils.context.FToast;

import java.io.File;
import java.util.UUID;

/**
 * 录音提示：按住说话时显示录音时长，上滑取消，松开发送
 */
public class ChatRecordView extends FrameLayout
{
    /**
     * 最短录音时长（毫秒）
     */
    private static final long MIN_DURATION = 1000;

    private final ChatViewChatRecordBinding mBinding;
    private Callback mCallback;
    /**
     * File of the current recording; it is replaced at each start and deleted at finish when the
     * recording is too short.
     */
    private File mFile;
    private long mStartTime;

    public ChatRecordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBinding = ChatViewChatRecordBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.viewRecordGesture.setCallback(mGestureCallback);
        setVisibility(GONE);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 按住该view录音
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchView(View view)
    {
        view.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The touched button's events go to the gesture view, so y is measured relative to
                // that button, and the gesture view's return value becomes the listener's.
                return mBinding.viewRecordGesture.onTouchEvent(event);
            }
        });
    }

    private void setCancel(boolean cancel)
    {
        mBinding.ivRecord.setVisibility(cancel ? GONE : VISIBLE);
        mBinding.llCancelView.setVisibility(cancel ? VISIBLE : GONE);
        mBinding.tvTip.setText(cancel ? R.string.chat_record_release_cancel : R.string.chat_record_slide_cancel);
    }

    private final Runnable mUpdateTimeRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Counts whole seconds since start, so 2500 ms elapsed shows 2"; the runnable reposts
            // itself every second until onGestureFinish removes it.
            final long seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
            mBinding.tvRecordTime.setText(seconds + "\"");
            postDelayed(this, 1000);
        }
    };

    private final ChatRecordGestureView.Callback mGestureCallback = new ChatRecordGestureView.Callback()
    {
        @Override
        public boolean onGestureStart()
        {
            // A null callback allows recording; only an explicit false from onRecordStart stops
            // it.
            if (mCallback != null && !mCallback.onRecordStart())
                return false;

            final File dir = FMediaRecorder.getDirectory(getContext());
            // A random UUID name gives each recording its own file in the recorder's directory.
            mFile = new File(dir, UUID.randomUUID().toString());
            if (!FFileUtils.checkDir(dir) || !FMediaRecorder.getInstance().start(mFile))
            {
                FToast.show(getContext().getString(R.string.chat_record_error));
                return false;
            }
            mStartTime = SystemClock.elapsedRealtime();
            setCancel(false);
            setVisibility(VISIBLE);
            // Runs directly so that 0" shows at once instead of after the first second.
            mUpdateTimeRunnable.run();
            return true;
        }

        @Override
        public void onGestureCancelChanged(boolean cancel)
        {
            setCancel(cancel);
        }

        @Override
        public void onGestureFinish(boolean cancel)
        {
            removeCallbacks(mUpdateTimeRunnable);
            setVisibility(GONE);
            if (cancel)
            {
                FMediaRecorder.getInstance().cancel();
                return;
            }

            // stop returns the recorded length: 800 ms is under MIN_DURATION, so that file is
            // removed and nothing is sent, while 1500 ms goes on to onRecordSuccess.
            final long duration = FMediaRecorder.getInstance().stop();
            if (duration < MIN_DURATION)
            {
                mFile.delete();
                FToast.show(getContext().getString(R.string.chat_record_too_short));
                return;
            }
            if (mCallback != null)
                mCallback.onRecordSuccess(mFile, duration);
        }
    };

    public interface Callback
    {
        /**
         * 开始录音前，返回false不录音
         */
        boolean onRecordStart();

        void onRecordSuccess(File file, long duration);
    }
}
