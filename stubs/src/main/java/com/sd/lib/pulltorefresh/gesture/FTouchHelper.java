// Stand-in for the com.sd.lib pulltorefresh library: tracks a gesture's movement from its down point.
package com.sd.lib.pulltorefresh.gesture;

import android.view.MotionEvent;

public class FTouchHelper
{
    private float mDownX;
    private float mDownY;
    private float mCurrentX;
    private float mCurrentY;

    public void processTouchEvent(MotionEvent event)
    {
        mCurrentX = event.getRawX();
        mCurrentY = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mDownX = mCurrentX;
            mDownY = mCurrentY;
        }
    }

    public float getDeltaXFromDown()
    {
        return mCurrentX - mDownX;
    }

    public float getDeltaYFromDown()
    {
        return mCurrentY - mDownY;
    }

    /**
     * Angle in degrees (0-90) between the movement since down and the x axis.
     */
    public double getDegreeXFromDown()
    {
        final float dx = Math.abs(getDeltaXFromDown());
        final float dy = Math.abs(getDeltaYFromDown());
        if (dx == 0 && dy == 0)
        {
            return 0;
        }
        return Math.toDegrees(Math.atan2(dy, dx));
    }
}
