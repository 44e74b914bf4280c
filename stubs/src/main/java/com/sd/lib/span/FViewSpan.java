// Stand-in for the com.sd.lib span library: a span that draws a view inside the text of a TextView.
package com.sd.lib.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.TextView;

public class FViewSpan extends DynamicDrawableSpan
{
    private final View mView;
    private final TextView mTextView;

    /**
     * @param textView the TextView that shows the span, used for the view's size
     */
    public FViewSpan(View view, TextView textView)
    {
        super(ALIGN_BASELINE);
        mView = view;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable()
    {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(widthSpec, heightSpec);
        final int width = mView.getMeasuredWidth();
        final int height = mView.getMeasuredHeight();
        if (width <= 0 || height <= 0)
        {
            final Drawable empty = new ColorDrawable(0);
            empty.setBounds(0, 0, 0, 0);
            return empty;
        }
        mView.layout(0, 0, width, height);
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mView.draw(new Canvas(bitmap));
        final Drawable drawable = new BitmapDrawable(mTextView.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
