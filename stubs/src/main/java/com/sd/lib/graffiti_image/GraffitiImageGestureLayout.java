// Stand-in for the com.sd.lib graffiti_image library: a finger drawing on it lays a trail of items into a GraffitiImageView.
package com.sd.lib.graffiti_image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GraffitiImageGestureLayout extends FrameLayout
{
    private final GraffitiImageView mGraffitiImageView;
    private Callback mCallback = new Callback();
    private GraffitiImageView.Group mCurrentGroup;

    public GraffitiImageGestureLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mGraffitiImageView = new GraffitiImageView(context, null);
        addView(mGraffitiImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GraffitiImageView getGraffitiImageView()
    {
        return mGraffitiImageView;
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback == null ? new Callback() : callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                // each stroke is a group of its own
                mCurrentGroup = mCallback.canAddItem() ? mCallback.createGroup() : null;
                if (mCurrentGroup == null)
                {
                    return false;
                }
                mGraffitiImageView.addGroup(mCurrentGroup);
                addItem(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentGroup != null)
                {
                    final GraffitiImageView.Item last = mCurrentGroup.getLastItem();
                    final float spacing = Math.max(1, mCurrentGroup.getBitmap().getWidth() + mCurrentGroup.getItemSpacing());
                    if (last == null || Math.hypot(event.getX() - last.getX(), event.getY() - last.getY()) >= spacing)
                    {
                        addItem(event.getX(), event.getY());
                    }
                }
                return true;
            default:
                mCurrentGroup = null;
                return true;
        }
    }

    private void addItem(float x, float y)
    {
        if (!mCallback.canAddItem())
        {
            return;
        }
        final GraffitiImageView.Item item = mCurrentGroup.addItem(x, y);
        mCallback.onItemCreate(item);
        mGraffitiImageView.showGraffiti();
    }

    public static class Callback
    {
        public boolean canAddItem()
        {
            return true;
        }

        /**
         * The group of a new stroke; null draws nothing.
         */
        public GraffitiImageView.Group createGroup()
        {
            return null;
        }

        public void onItemCreate(GraffitiImageView.Item item)
        {
        }
    }
}
