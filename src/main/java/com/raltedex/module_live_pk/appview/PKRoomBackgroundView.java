/*
 * Draws the PK room background as two coloured views side by side in a horizontal LinearLayout.
 * The width is split by layout weights that setPKScore recomputes from the two scores, and it
 * starts split evenly.
 */
package com.raltedex.module_live_pk.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.libcore.view.FViewGroup;

/**
 * PK时房间的背景：左右两边各是一方的颜色，宽度按双方票数分配
 */
public class PKRoomBackgroundView extends FViewGroup
{
    private final View mViewMy;
    private final View mViewOther;

    public PKRoomBackgroundView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final LinearLayout layout = new LinearLayout(context);
        mViewMy = new View(context);
        mViewMy.setBackgroundResource(R.color.pk_bg_my);
        mViewOther = new View(context);
        mViewOther.setBackgroundResource(R.color.pk_bg_other);
        // Zero width plus weight 1 for each view gives equal halves until the first score update.
        layout.addView(mViewMy, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        layout.addView(mViewOther, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        setContentView(layout);
    }

    public void setPKScore(long myScore, long otherScore)
    {
        // 双方都是0时各占一半
        final long total = myScore + otherScore;
        // The two weights always sum to 1: 30 and 90 give 0.25 for our side and 0.75 for the
        // other.
        final float my = total <= 0 ? 0.5f : (float) myScore / total;
        ((LinearLayout.LayoutParams) mViewMy.getLayoutParams()).weight = my;
        ((LinearLayout.LayoutParams) mViewOther.getLayoutParams()).weight = 1 - my;
        // One requestLayout is enough, because the request travels up to the parent layout, which
        // remeasures both children.
        mViewMy.requestLayout();
    }
}
