/*
 * A FrameLayout that watches every touch passing through it and reports at most one quick leftward
 * swipe per gesture. It never consumes events, so children still get them. FTouchHelper tracks
 * movement since the down. On each move or up, the layout checks the leftward distance, the
 * helper's degree value and the elapsed time, then calls onSwipeLeft once until the next down.
 */
package com.raltedex.live.module_smv_play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.sd.lib.pulltorefresh.gesture.FTouchHelper;

public class SMVSwipeDetectorLayout extends FrameLayout {
    private final FTouchHelper mTouchHelper = new FTouchHelper();

    /**
     *  notifySwipeLeft only one times after ACTION_DOWN and before ACTION_UP
     */
    private boolean mNotifySwipeLeft;
    private long mDownTime;

    private Callback mCallback;

    public SMVSwipeDetectorLayout(Context context) {
        super(context);
    }

    public SMVSwipeDetectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SMVSwipeDetectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each event before the switch, so its deltas are current when they are
        // checked.
        mTouchHelper.processTouchEvent(ev);
        // getAction is not masked, so the down and up actions of extra fingers have other values
        // and skip both cases.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownTime = System.currentTimeMillis();
                mNotifySwipeLeft = true;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                notifySwipeIfNeed();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private void notifySwipeIfNeed() {
        final float deltaX = mTouchHelper.getDeltaXFromDown();
        // A deltaX of zero or more means no leftward movement, so nothing is reported.
        if (deltaX >= 0) {
            return;
        }

        // The threshold is five touch slops. With a slop of 24 px, the finger must move at least
        // 120 px left.
        int minDelta = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 5;
        Log.i(getClass().getSimpleName(), "notifySwipeIfNeed deltaX:" + deltaX + " touchSlop:" + minDelta);
        if (Math.abs(deltaX) < minDelta) {
            return;
        }

        // A degree value above 30 is rejected.
        if (mTouchHelper.getDegreeXFromDown() > 30) {
            // not gesture swipe
            return;
        }

        // Only gestures within 500 ms of the down count. A slow drag that reaches 120 px at 600 ms
        // never fires.
        if (System.currentTimeMillis() - mDownTime > 500) {
            return;
        }

        // The flag is reset only on ACTION_DOWN. A move and the up that follows it may both pass
        // every check, but only the first of them reports the swipe.
        if (mNotifySwipeLeft) {
            mNotifySwipeLeft = false;
            if (mCallback != null) {
                mCallback.onSwipeLeft();
            }
        }
    }

    public interface Callback {
        void onSwipeLeft();
    }
}
