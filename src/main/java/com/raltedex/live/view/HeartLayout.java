/*
 * Spawns heart images at the bottom centre of the layout and animates each one upward by the
 * layout's height with a random sideways drift while it fades out. Each heart removes itself when
 * its animation ends.
 */
package com.raltedex.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltedex.live.R;

import java.util.Random;

/**
 * 飘心：每颗心从底部中间往上飘，渐隐后移除
 */
public class HeartLayout extends RelativeLayout
{
    private static final long DURATION = 2500;
    private static final int[] COLORS = {Color.RED, Color.MAGENTA, Color.YELLOW, Color.CYAN, Color.GREEN};

    private final Random mRandom = new Random();

    public HeartLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 随机颜色的心
     */
    public void addHeart()
    {
        // Picks one of the five colours with equal chance.
        addHeart(COLORS[mRandom.nextInt(COLORS.length)]);
    }

    public void addHeart(int color)
    {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.expression_heart);
        heart.setColorFilter(color);
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        // Distances use the layout's current size, so a heart added before layout (size 0) only
        // fades. The drift factor lies in [-0.5, 0.5), so on a 400px wide layout a heart drifts up
        // to 200px either way.
        heart.animate()
                .translationY(-getHeight())
                .translationX((mRandom.nextFloat() - 0.5f) * getWidth())
                .alpha(0)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // Removing on end keeps finished hearts from piling up as children.
                        removeView(heart);
                    }
                });
    }
}
