// Stand-in for the com.sd.lib swipemenu library: a content view that is dragged aside to open a menu behind it.
package com.sd.lib.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The children are found by their ids: lib_swipemenu_content and the menus lib_swipemenu_menu_left,
 * _top, _right, _bottom (each optional). Dragging the content down opens the top menu, up the
 * bottom menu, right the left menu, left the right menu; a drag past a third of the size opens it,
 * a shorter one springs back. A menu that is not VISIBLE is never opened.
 */
public class FSwipeMenu extends FrameLayout
{
    public enum State
    {
        Close,
        OpenLeft,
        OpenTop,
        OpenRight,
        OpenBottom,
    }

    public interface OnStateChangeCallback
    {
        void onStateChanged(State oldState, State newState, FSwipeMenu swipeMenu);
    }

    private View mContent;
    private View mMenuLeft;
    private View mMenuTop;
    private View mMenuRight;
    private View mMenuBottom;

    private State mState = State.Close;
    private OnStateChangeCallback mCallback;
    private boolean mLockDrag;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragVertical;
    private boolean mDragging;
    private float mOffset;

    public FSwipeMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStateChangeCallback(OnStateChangeCallback callback)
    {
        mCallback = callback;
    }

    /**
     * true: touches no longer drag (until false)
     */
    public void setLockDrag(boolean lock)
    {
        mLockDrag = lock;
    }

    public State getState()
    {
        return mState;
    }

    /**
     * Moves to the state at once and tells the callback if it changed.
     */
    public void setState(State state)
    {
        final State old = mState;
        mState = state;
        mDragging = false;
        mOffset = openOffset(state);
        applyOffset();
        if (old != state && mCallback != null)
        {
            mCallback.onStateChanged(old, state, this);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mContent = findChild("lib_swipemenu_content");
        mMenuLeft = findChild("lib_swipemenu_menu_left");
        mMenuTop = findChild("lib_swipemenu_menu_top");
        mMenuRight = findChild("lib_swipemenu_menu_right");
        mMenuBottom = findChild("lib_swipemenu_menu_bottom");
        if (mContent != null)
        {
            // the content covers the menus
            mContent.bringToFront();
        }
    }

    private View findChild(String name)
    {
        final int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        mOffset = mDragging ? mOffset : openOffset(mState);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkStartDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                // nothing below took the touch: this view follows the gesture
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return !mLockDrag && mContent != null;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !checkStartDrag(ev))
                {
                    return true;
                }
                mOffset = openOffset(mState) + delta(ev);
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging)
                {
                    return true;
                }
                mDragging = false;
                final float delta = delta(ev);
                final int size = mDragVertical ? getHeight() : getWidth();
                if (Math.abs(delta) * 3 < size)
                {
                    setState(mState);
                } else if (mState != State.Close)
                {
                    setState(State.Close);
                } else if (mDragVertical)
                {
                    setState(delta > 0 ? State.OpenTop : State.OpenBottom);
                } else
                {
                    setState(delta > 0 ? State.OpenLeft : State.OpenRight);
                }
                return true;
            default:
                return true;
        }
    }

    private float delta(MotionEvent ev)
    {
        return mDragVertical ? ev.getY() - mDownY : ev.getX() - mDownX;
    }

    /**
     * A move past the touch slop towards a menu that can open starts a drag.
     */
    private boolean checkStartDrag(MotionEvent ev)
    {
        if (mLockDrag || mContent == null)
        {
            return false;
        }
        final float dx = ev.getX() - mDownX;
        final float dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx))
        {
            mDragVertical = true;
            mDragging = canDrag(true, dy);
        } else if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy))
        {
            mDragVertical = false;
            mDragging = canDrag(false, dx);
        }
        return mDragging;
    }

    /**
     * Closed: a drag towards a visible menu; open: a drag back to closed.
     */
    private boolean canDrag(boolean vertical, float delta)
    {
        switch (mState)
        {
            case OpenTop:
                return vertical && delta < 0;
            case OpenBottom:
                return vertical && delta > 0;
            case OpenLeft:
                return !vertical && delta < 0;
            case OpenRight:
                return !vertical && delta > 0;
            default:
                if (vertical)
                {
                    return isVisible(delta > 0 ? mMenuTop : mMenuBottom);
                }
                return isVisible(delta > 0 ? mMenuLeft : mMenuRight);
        }
    }

    private static boolean isVisible(View view)
    {
        return view != null && view.getVisibility() == VISIBLE;
    }

    private float openOffset(State state)
    {
        switch (state)
        {
            case OpenTop:
                return getHeight();
            case OpenBottom:
                return -getHeight();
            case OpenLeft:
                return getWidth();
            case OpenRight:
                return -getWidth();
            default:
                return 0;
        }
    }

    private void applyOffset()
    {
        if (mContent == null)
        {
            return;
        }
        final boolean vertical = mDragging ? mDragVertical : (mState == State.OpenTop || mState == State.OpenBottom);
        mContent.setTranslationX(vertical ? 0 : mOffset);
        mContent.setTranslationY(vertical ? mOffset : 0);
        // each menu follows the edge of the content it is revealed behind
        if (mMenuTop != null)
        {
            mMenuTop.setTranslationY(vertical && mOffset > 0 ? mOffset - getHeight() : -getHeight());
        }
        if (mMenuBottom != null)
        {
            mMenuBottom.setTranslationY(vertical && mOffset < 0 ? getHeight() + mOffset : getHeight());
        }
        if (mMenuLeft != null)
        {
            mMenuLeft.setTranslationX(!vertical && mOffset > 0 ? mOffset - getWidth() : -getWidth());
        }
        if (mMenuRight != null)
        {
            mMenuRight.setTranslationX(!vertical && mOffset < 0 ? getWidth() + mOffset : getWidth());
        }
    }
}
