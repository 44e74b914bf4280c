// Stand-in for the com.sd.lib switchbutton library: a switch of a track and a thumb; a tap turns it over.
package com.sd.lib.switchbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class FSwitchButton extends FrameLayout implements SwitchButton
{
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    private final View mThumb;
    private final GradientDrawable mTrack = new GradientDrawable();
    private boolean mChecked;
    private OnCheckedChangeCallback mCallback;

    public FSwitchButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (50 * density));
        setMinimumHeight((int) (30 * density));
        mTrack.setCornerRadius(15 * density);
        setBackground(mTrack);

        final GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(0xFFFFFFFF);
        mThumb = new View(context);
        mThumb.setBackground(thumb);
        final int size = (int) (26 * density);
        final LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_VERTICAL);
        params.leftMargin = params.rightMargin = (int) (2 * density);
        addView(mThumb, params);

        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setChecked(!mChecked, true, true);
            }
        });
        updateViews(false);
    }

    @Override
    public void setChecked(boolean checked, boolean anim, boolean notifyCallback)
    {
        if (mChecked == checked)
        {
            return;
        }
        mChecked = checked;
        updateViews(anim);
        if (notifyCallback && mCallback != null)
        {
            mCallback.onCheckedChanged(checked, this);
        }
    }

    @Override
    public boolean isChecked()
    {
        return mChecked;
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback)
    {
        mCallback = callback;
    }

    private void updateViews(boolean anim)
    {
        mTrack.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        final LayoutParams params = (LayoutParams) mThumb.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL | (mChecked ? Gravity.END : Gravity.START);
        mThumb.setLayoutParams(params);
        if (anim)
        {
            mThumb.setAlpha(0.6f);
            mThumb.animate().alpha(1f).setDuration(150).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // without a size from the layout the switch takes its minimum size
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
        {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumWidth(), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
        {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
