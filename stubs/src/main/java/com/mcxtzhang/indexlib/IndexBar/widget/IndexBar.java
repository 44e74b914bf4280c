// Stand-in for the indexlib side index bar (not served): the letters A-Z and # in a column.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Touches are ignored and the letters are fixed. The library's IndexBar reports the letter under a
 * press.
 */
public class IndexBar extends View
{
    private static final String INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context)
    {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        final float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length();
        final float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < INDEX.length(); i++)
        {
            final float y = getPaddingTop() + rowHeight * (i + 0.5f) + textOffset;
            canvas.drawText(INDEX, i, i + 1, getWidth() / 2f, y, mPaint);
        }
    }
}
