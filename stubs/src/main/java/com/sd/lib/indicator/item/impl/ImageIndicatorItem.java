// Stand-in for the com.sd.lib indicator library: an indicator item showing one image when normal and another when selected.
package com.sd.lib.indicator.item.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sd.lib.indicator.item.IndicatorItem;

public class ImageIndicatorItem extends ImageView implements IndicatorItem
{
    private IndicatorConfig mConfig;

    public ImageIndicatorItem(Context context)
    {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setIndicatorConfig(IndicatorConfig config)
    {
        mConfig = config;
    }

    @Override
    public void onSelectChanged(boolean selected)
    {
        final IndicatorConfig config = mConfig;
        if (config == null)
        {
            return;
        }
        setImageResource(selected ? config.imageResIdSelected : config.imageResIdNormal);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                selected ? config.widthSelected : config.widthNormal,
                selected ? config.heightSelected : config.heightNormal);
        params.leftMargin = config.margin / 2;
        params.rightMargin = config.margin / 2;
        setLayoutParams(params);
    }

    /**
     * Image and size of the item when normal and when selected, and the space between items.
     */
    public static class IndicatorConfig
    {
        public int imageResIdNormal;
        public int imageResIdSelected;
        public int widthNormal;
        public int widthSelected;
        public int heightNormal;
        public int heightSelected;
        public int margin;

        public IndicatorConfig(Context context)
        {
            final int size = (int) (6 * context.getResources().getDisplayMetrics().density);
            widthNormal = widthSelected = heightNormal = heightSelected = margin = size;
        }
    }
}
