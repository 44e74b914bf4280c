// Stand-in for the com.sd.lib passwordview library: a digit password typed into a row of cells, shown as dots.
package com.sd.lib.passwordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class FPasswordView extends EditText
{
    private static final int ITEM_COUNT = 4;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Callback mCallback;

    public FPasswordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBoxPaint.setColor(0xFF999999);
        mDotPaint.setColor(0xFF333333);
        addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                invalidate();
                if (mCallback != null)
                {
                    mCallback.onInputChanged(s.toString());
                }
            }
        });
    }

    public int getItemCount()
    {
        return ITEM_COUNT;
    }

    /**
     * Told of the password after each change.
     */
    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void clear()
    {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        final float cell = (float) getWidth() / ITEM_COUNT;
        final float size = Math.min(cell, getHeight()) * 0.8f;
        final int length = getText().length();
        for (int i = 0; i < ITEM_COUNT; i++)
        {
            final float cx = cell * i + cell / 2;
            final float cy = getHeight() / 2f;
            canvas.drawRect(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, mBoxPaint);
            if (i < length)
            {
                canvas.drawCircle(cx, cy, size / 6, mDotPaint);
            }
        }
    }

    public interface Callback
    {
        void onInputChanged(String password);
    }
}
