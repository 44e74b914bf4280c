package com.raltedex.live.module.common.view.unread;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读红点，有数量时显示数量
 */
public class UnreadView extends AppCompatTextView
{
    private Poper mPoper;

    public UnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        final GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF3B30);
        background.setCornerRadius(1000);
        setBackground(background);
    }

    /**
     * 显示未读数，小于等于0时隐藏
     */
    public void setUnreadCount(int count)
    {
        if (count > 0)
        {
            setText(count > 99 ? "99+" : String.valueOf(count));
            setVisibility(VISIBLE);
        } else
        {
            setVisibility(GONE);
        }
    }

    /**
     * 把未读view悬浮到容器里目标view的右上角
     */
    public Poper getPoper()
    {
        if (mPoper == null)
        {
            mPoper = new Poper();
        }
        return mPoper;
    }

    public final class Poper implements ViewTreeObserver.OnPreDrawListener
    {
        private ViewGroup mContainer;
        private View mTarget;
        private int mMarginX;
        private int mMarginY;

        private Poper()
        {
        }

        public Poper setContainer(ViewGroup container)
        {
            mContainer = container;
            return this;
        }

        public Poper setTarget(View target)
        {
            mTarget = target;
            return this;
        }

        /**
         * 右上角对齐后向右偏移
         */
        public Poper setMarginX(int marginX)
        {
            mMarginX = marginX;
            return this;
        }

        /**
         * 右上角对齐后向下偏移
         */
        public Poper setMarginY(int marginY)
        {
            mMarginY = marginY;
            return this;
        }

        public void attach(boolean attach)
        {
            final UnreadView view = UnreadView.this;
            if (attach)
            {
                if (view.getParent() != mContainer)
                {
                    if (view.getParent() instanceof ViewGroup)
                    {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    final ViewGroup.LayoutParams params = view.getLayoutParams();
                    mContainer.addView(view, params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                mContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                mContainer.getViewTreeObserver().addOnPreDrawListener(this);
            } else if (mContainer != null)
            {
                mContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                mContainer.removeView(view);
            }
        }

        @Override
        public boolean onPreDraw()
        {
            if (mTarget == null || mContainer == null)
            {
                return true;
            }
            final int[] container = new int[2];
            final int[] target = new int[2];
            mContainer.getLocationInWindow(container);
            mTarget.getLocationInWindow(target);

            final UnreadView view = UnreadView.this;
            final float x = target[0] - container[0] + mTarget.getWidth() - view.getWidth() + mMarginX;
            final float y = target[1] - container[1] + mMarginY;
            if (view.getX() != x)
            {
                view.setX(x);
            }
            if (view.getY() != y)
            {
                view.setY(y);
            }
            return true;
        }
    }
}
