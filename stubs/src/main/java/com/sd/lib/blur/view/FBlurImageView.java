// Stand-in for the com.sd.lib blur library: an ImageView that shows its bitmap blurred (shrunk, then scaled back up smoothly).
package com.sd.lib.blur.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FBlurImageView extends ImageView
{
    private static final int SCALE = 8;

    public FBlurImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(blur(drawable));
    }

    private Drawable blur(Drawable drawable)
    {
        if (!(drawable instanceof BitmapDrawable))
        {
            return drawable;
        }
        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null || bitmap.getWidth() < SCALE || bitmap.getHeight() < SCALE)
        {
            return drawable;
        }
        final Bitmap small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE, true);
        final BitmapDrawable blurred = new BitmapDrawable(getResources(), small);
        blurred.setFilterBitmap(true);
        return blurred;
    }
}
