/*
 * Compound list item with an icon, a progress text and a name, used by the beauty list adapters.
 * The icon and the progress text share one slot: showImageMode and showTextMode each make one of
 * them visible and the other INVISIBLE, so the slot keeps its size when they swap. setSelected is
 * overridden to recolour the name, and the adapters call it on every bind.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.bty.R;
import com.sd.libcore.view.FViewGroup;

public class BeautyItemView extends FViewGroup
{
    public ImageView iv_image;
    public TextView tv_progress;
    public TextView tv_name;

    public BeautyItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_item);

        iv_image = findViewById(R.id.iv_image);
        tv_progress = findViewById(R.id.tv_progress);
        tv_name = findViewById(R.id.tv_name);

        // Applies the unselected name colour from the start, before any adapter binds the view.
        setSelected(false);
    }

    public void showImageMode()
    {
        iv_image.setVisibility(View.VISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
    }

    public void showTextMode()
    {
        tv_progress.setVisibility(View.VISIBLE);
        iv_image.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        if (selected)
        {
            // Selected and unselected rows differ only in the name colour, applied together with
            // the view's selected state.
            tv_name.setTextColor(getResources().getColor(R.color.res_text_gray_l));
        } else
        {
            tv_name.setTextColor(getResources().getColor(R.color.res_text_gray_s));
        }
    }
}
