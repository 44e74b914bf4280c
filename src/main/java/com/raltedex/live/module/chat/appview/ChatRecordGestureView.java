/*
 * Turns raw touches into three callbacks: start on press, a cancel flag that flips as the finger
 * crosses the top edge, and finish on release or cancel. mIsRecording holds whether the start was
 * accepted, and move and finish events are ignored without it.
 */
package com.raltedex.live.module.chat.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按住说话的手势：按下开始，手指移到按钮上方为取消，抬起结束
 */
public class ChatRecordGestureView extends View
{
    private Callback mCallback;
    private boolean mIsRecording;
    private boolean mIsCancel;

    public ChatRecordGestureView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 处理按钮上的触摸事件，坐标相对按钮
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mIsCancel = false;
                mIsRecording = mCallback.onGestureStart();
                return mIsRecording;
            case MotionEvent.ACTION_MOVE:
                // A negative y means the finger is above the view's top edge; for example, y = -10
                // sets cancel and y = 20 clears it, and the callback fires only when the value
                // actually changes.
                final boolean cancel = event.getY() < 0;
                if (mIsRecording && cancel != mIsCancel)
                {
                    mIsCancel = cancel;
                    mCallback.onGestureCancelChanged(cancel);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsRecording)
                {
                    mIsRecording = false;
                    // A system ACTION_CANCEL counts as cancelled even if the finger never left the
                    // button.
                    mCallback.onGestureFinish(mIsCancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                }
                return true;
            default:
                return true;
        }
    }

    public interface Callback
    {
        /**
         * 开始，返回是否开始了录音
         */
        boolean onGestureStart();

        void onGestureCancelChanged(boolean cancel);

        void onGestureFinish(boolean cancel);
    }
}
