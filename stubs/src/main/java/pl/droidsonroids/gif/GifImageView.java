// Stand-in for android-gif-drawable's GifImageView (the served library decodes in Android-only
// native code, which can't load here): an ImageView whose GIF source plays as a GifDrawable while
// the view is attached.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView
{
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context)
    {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (src != 0)
        {
            try
            {
                setImageDrawable(new GifDrawable(getResources(), src));
            } catch (IOException e)
            {
                // Not a GIF: the ImageView shows the source as it is.
            }
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (getDrawable() instanceof GifDrawable)
        {
            ((GifDrawable) getDrawable()).start();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (getDrawable() instanceof GifDrawable)
        {
            ((GifDrawable) getDrawable()).stop();
        }
        super.onDetachedFromWindow();
    }
}
