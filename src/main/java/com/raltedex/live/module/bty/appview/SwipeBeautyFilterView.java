/*
 * Swipe layer for switching filters: it keeps its own copy of the filter list and the current
 * index, and turns horizontal drags into callback calls. While dragging, it reports the current
 * and neighbouring filters with the share of the picture still in the current one. On release past
 * half the width it makes the neighbour current and reports the selection; otherwise it reports
 * the share back to 1. Touches are handled only with data, a callback and a nonzero width.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.raltedex.live.module.bty.model.BeautyFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 在画面上左右滑动切换滤镜：滑过一半宽度切到下一个(左滑)或上一个(右滑)
 */
public abstract class SwipeBeautyFilterView<T extends BeautyFilterModel> extends FrameLayout
{
    private final List<T> mList = new ArrayList<>();
    private final int mTouchSlop;
    private int mIndex;
    private Callback<T> mCallback;

    private float mDownX;
    private int mTargetIndex = -1;
    private float mOffsetFactor = 1;

    public SwipeBeautyFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback<T> callback)
    {
        mCallback = callback;
    }

    /**
     * 设置滤镜，当前滤镜为列表里选中的那个
     */
    public void setData(List<T> list)
    {
        mList.clear();
        if (list != null)
        {
            mList.addAll(list);
        }
        // If several items are marked selected the last one wins; if none is, index 0 is used.
        mIndex = 0;
        for (int i = 0; i < mList.size(); i++)
        {
            if (mList.get(i).isSelected())
            {
                mIndex = i;
            }
        }
    }

    /**
     * 外部选中了滤镜，只同步当前位置
     */
    public void selectBeautyFilter(T model)
    {
        // An unknown model is ignored and the current index stays.
        final int index = mList.indexOf(model);
        if (index >= 0)
        {
            mIndex = index;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (mList.isEmpty() || mCallback == null || getWidth() <= 0)
        {
            return super.onTouchEvent(event);
        }
        // dx is computed before the switch, so on ACTION_DOWN it uses the previous down point and
        // goes unused.
        final float dx = event.getX() - mDownX;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mTargetIndex = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > mTouchSlop)
                {
                    final int target = dx < 0 ? mIndex + 1 : mIndex - 1;
                    // When the drag turns toward an end that has no neighbour, a neighbour already
                    // being previewed is reset to factor 1.
                    if (mTargetIndex >= 0 && (target < 0 || target >= mList.size()))
                    {
                        mCallback.onSwipeView(mList.get(mIndex), mList.get(mTargetIndex), 1);
                    }
                    mTargetIndex = target >= 0 && target < mList.size() ? target : -1;
                    if (mTargetIndex >= 0)
                    {
                        // the part of the picture still showing the current filter
                        mOffsetFactor = Math.max(0, 1 - Math.abs(dx) / getWidth());
                        // For example width 1000 with dx -600 gives 1 - 0.6 = 0.4, past half, so a
                        // release would switch; a drag longer than the width clamps to 0.
                        mCallback.onSwipeView(mList.get(mIndex), mList.get(mTargetIndex), mOffsetFactor);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTargetIndex >= 0)
                {
                    // Only a real UP at a factor of 0.5 or less commits; a cancel always restores
                    // the current filter.
                    if (mOffsetFactor <= 0.5f && event.getAction() == MotionEvent.ACTION_UP)
                    {
                        mIndex = mTargetIndex;
                        mCallback.onSelectedBeautyFilter(mList.get(mIndex));
                    } else
                    {
                        mCallback.onSwipeView(mList.get(mIndex), mList.get(mTargetIndex), 1);
                    }
                }
                mTargetIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface Callback<T>
    {
        /**
         * @param offsetFactor 画面里仍是当前滤镜的比例，0-1
         */
        void onSwipeView(T current, T target, float offsetFactor);

        void onSelectedBeautyFilter(T model);
    }
}
