// Stand-in for the com.sd.lib indicator library: an indicator item of a name over an underline shown when selected.
package com.sd.lib.indicator.item.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.lib.indicator.item.IndicatorItem;

public class UnderlineIndicatorItem extends LinearLayout implements IndicatorItem
{
    private final TextView mTextViewName;
    private final View mViewUnderline;
    private Callback mCallback;

    public UnderlineIndicatorItem(Context context)
    {
        this(context, null);
    }

    public UnderlineIndicatorItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        final int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);

        mTextViewName = new TextView(context);
        mTextViewName.setGravity(Gravity.CENTER);
        addView(mTextViewName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mViewUnderline = new View(context);
        mViewUnderline.setBackgroundColor(0xFFFF4081);
        addView(mViewUnderline, new LayoutParams(padding * 2, padding / 4));
    }

    public TextView getTextViewName()
    {
        return mTextViewName;
    }

    public View getViewUnderline()
    {
        return mViewUnderline;
    }

    /**
     * Replaces the default look of the two states (underline shown only when selected).
     */
    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onSelectChanged(boolean selected)
    {
        if (mCallback != null)
        {
            mCallback.onSelectChanged(selected);
        } else
        {
            mViewUnderline.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    public interface Callback
    {
        void onSelectChanged(boolean selected);
    }
}
