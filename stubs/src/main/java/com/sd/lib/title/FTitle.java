// Stand-in for the com.sd.lib title library: a title bar with a left, a middle and a right item.
package com.sd.lib.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

        // by default the left item is a back button that closes the activity (its art a placeholder, so it carries a word)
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

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // the back word light on a dark or coloured bar, dark on a light one
        final int color = barColor();
        final double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        mItemLeft.textTop().setTextColor(luminance < 186 ? 0xFFFFFFFF : 0xFF333333);
    }

    /**
     * The bar's colour: its background, else what shows through it (a view under it, or a parent's
     * background); white if nothing does.
     */
    private int barColor()
    {
        View view = this;
        while (Color.alpha(shownColor(view)) < 128 && view.getParent() instanceof ViewGroup)
        {
            final ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = parent.indexOfChild(view) - 1; i >= 0; i--)
            {
                final View under = parent.getChildAt(i);
                final int color = shownColor(under);
                if (under.getVisibility() == VISIBLE && Color.alpha(color) >= 128 && under.getLeft() < view.getRight()
                        && under.getRight() > view.getLeft() && under.getTop() < view.getBottom() && under.getBottom() > view.getTop())
                {
                    return color;
                }
            }
            view = parent;
        }
        final int color = shownColor(view);
        return Color.alpha(color) < 128 ? Color.WHITE : color;
    }

    /**
     * The colour that the view's background shows (an image's picture if it has none), drawn as
     * one pixel; 0 for none.
     */
    private static int shownColor(View view)
    {
        Drawable drawable = view.getBackground();
        if (drawable == null && view instanceof ImageView)
        {
            drawable = ((ImageView) view).getDrawable();
        }
        if (drawable == null)
        {
            return 0;
        }
        final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        final Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return bitmap.getPixel(0, 0);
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
