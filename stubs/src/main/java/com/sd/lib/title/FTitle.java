// Stand-in for the com.sd.lib title library: a title bar with a left, a middle and a right item.
package com.sd.lib.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class FTitle extends FrameLayout
{
    private final FTitleItem mItemLeft;
    private final FTitleItem mItemMiddle;
    private final FTitleItem mItemRight;

    public FTitle(Context context)
    {
        this(context, null);
    }

    public FTitle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        if (getBackground() == null)
        {
            setBackgroundColor(0xFFFFFFFF);
        }

        mItemLeft = new FTitleItem(context);
        mItemMiddle = new FTitleItem(context);
        mItemRight = new FTitleItem(context);
        addView(mItemLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mItemMiddle, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
        addView(mItemRight, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        // by default the left item is a back button that closes the activity, its art with a word
        mItemLeft.imageLeft().setImageResource(R.drawable.lib_title_ic_arrow_back);
        mItemLeft.textTop().setText("返回");
        mItemLeft.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Activity activity = findActivity();
                if (activity != null)
                {
                    activity.onBackPressed();
                }
            }
        });
    }

    private Activity findActivity()
    {
        Context context = getContext();
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public FTitleItem getItemLeft()
    {
        return mItemLeft;
    }

    public FTitleItem getItemMiddle()
    {
        return mItemMiddle;
    }

    public FTitleItem getItemRight()
    {
        return mItemRight;
    }
}
