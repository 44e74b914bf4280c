/*
 * Turns raw touches on a plain View into single-tap, double-tap and long-press events and forwards
 * them to a Callback. Each touch event goes to a GestureDetector that is built on first use. Its
 * listener claims the down event so the rest of the gesture keeps arriving, and it reports scrolls
 * as unhandled.
 */
package com.raltedex.live.module_smv_play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SMVGestureDetectorView extends View {
    private GestureDetector mGestureDetector;
    private Callback mCallback;

    public SMVGestureDetectorView(Context context) {
        super(context);
    }

    public SMVGestureDetectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SMVGestureDetectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private GestureDetector getGestureDetector() {
        // Built once and reused, so every event of a gesture feeds the same detector state.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);
        }
        return mGestureDetector;
    }

    private final GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        // Returning true for the down event makes the detector report it handled, so onTouchEvent
        // returns true and the later moves and ups reach this view.
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // GestureDetector calls this only after the double-tap timeout passes with no second tap,
        // so a double tap never also fires a single tap.
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mCallback != null) {
                return mCallback.onSingleTapConfirmed(e);
            } else {
                return super.onSingleTapConfirmed(e);
            }
        }

        public boolean onDoubleTap(MotionEvent e) {
            if (mCallback != null) {
                return mCallback.onDoubleTap(e);
            } else {
                return super.onDoubleTap(e);
            }
        }

        public void onLongPress(MotionEvent e) {
            // The callback runs first, then the base listener.
            if (mCallback != null) {
                mCallback.onLongPress(e);
            }

            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning false leaves drags unclaimed by the detector. onTouchEvent then falls back
            // to super's result for those events.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs on every event, so the View's own press and click handling still
        // sees the whole stream. A true result from the detector overrides super's result.
        final boolean superResult = super.onTouchEvent(event);
        if (getGestureDetector().onTouchEvent(event)) {
            return true;
        }
        return superResult;
    }

    /**
     * The boolean returned by the two tap methods becomes the detector's result, and through it
     * the result of onTouchEvent.
     */
    public interface Callback {
        boolean onSingleTapConfirmed(MotionEvent e);

        boolean onDoubleTap(MotionEvent e);

        void onLongPress(MotionEvent e);
    }
}
