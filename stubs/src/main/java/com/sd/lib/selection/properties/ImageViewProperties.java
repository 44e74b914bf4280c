// Stand-in for the com.sd.lib selection library: ImageView properties of one selection state.
package com.sd.lib.selection.properties;

import android.view.View;
import android.widget.ImageView;

public class ImageViewProperties extends ViewProperties
{
    private Integer mImageResId;

    public ImageViewProperties setImageResource(int resId)
    {
        mImageResId = resId;
        return this;
    }

    @Override
    public void applyTo(View view)
    {
        super.applyTo(view);
        if (mImageResId != null)
        {
            ((ImageView) view).setImageResource(mImageResId);
        }
    }
}
