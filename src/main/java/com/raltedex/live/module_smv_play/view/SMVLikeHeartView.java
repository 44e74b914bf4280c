/*
 * Plays a heart burst at a touch point. Each call adds a new ImageView, centred across the touch
 * with its bottom edge at it. One AnimatorSet then pops the heart in, tilts it by a random angle,
 * floats it up while it fades and grows, and removes it at the end. Each call has its own view and
 * set, so bursts can overlap. The static helpers build linear ObjectAnimators with a duration and
 * a start delay.
 */
package com.raltedex.live.module_smv_play.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raltedex.live.module_smv_play.R;
import com.sd.libcore.view.FViewGroup;

import java.util.Random;

/**
 * heart view on like anim
 */
public class SMVLikeHeartView extends FViewGroup {

    /**
     * Tilt angles in degrees; one is picked at random for each heart.
     */
    private final float[] num = {-30, -20, 0, 20, 30};

    public SMVLikeHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * play anim
     */
    public void playAnimator(final MotionEvent event) {
        final ImageView imageView = new ImageView(getContext());
        // Size in pixels. A touch at (500, 800) gives leftMargin 350 and topMargin 500, so the
        // 300-pixel image spans x 350–650 and y 500–800.
        int size = 300;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.leftMargin = (int) event.getX() - (size / 2);
        layoutParams.topMargin = (int) event.getY() - size;
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.smv_like_btn_anim_56));
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        AnimatorSet animatorSet = new AnimatorSet();
        // Every animator starts together through with, and only the start delays stagger them.
        // From 0–100 ms the heart shrinks from 2x to 0.9x and fades in; at 150–200 ms it settles
        // to 1x. From 400 ms it rises 600 px over 800 ms, fades out by 700 ms and grows to 3x by
        // 1100 ms. The rotation has zero duration, so the tilt is applied at once.
        animatorSet
                .play(scale(imageView, "scaleX", 2.0f, 0.9f, 100, 0))
                .with(scale(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                .with(rotation(imageView, 0, 0, num[new Random().nextInt(num.length)]))
                .with(alpha(imageView, 0.0f, 1f, 100, 0))
                .with(scale(imageView, "scaleX", 0.9f, 1.0f, 50, 150))
                .with(scale(imageView, "scaleY", 0.9f, 1.0f, 50, 150))
                .with(translationY(imageView, 0, -600, 800, 400))
                .with(alpha(imageView, 1.0f, 0f, 300, 400))
                .with(scale(imageView, "scaleX", 1.0f, 3.0f, 700, 400))
                .with(scale(imageView, "scaleY", 1.0f, 3.0f, 700, 400));
        animatorSet.start();

        // The set runs for more than a frame, so a listener added just after start still gets the
        // end call. removeViewInLayout takes the heart out without requesting a new layout.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                removeViewInLayout(imageView);
            }
        });
    }

    /**
     * scale is the property name, "scaleX" or "scaleY". The delay counts from the start of the
     * enclosing set.
     */
    private static ObjectAnimator scale(View target, String scale, float from, float to, long duration, long delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, scale, from, to);
        alpha.setInterpolator(new LinearInterpolator());// 匀速
        alpha.setStartDelay(delay);
        alpha.setDuration(duration);
        return alpha;
    }

    /**
     * Same linear pattern as the other helpers, applied to translationX.
     */
    private static ObjectAnimator translationX(View target, float from, float to, long duration, long delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "translationX", from, to);
        alpha.setInterpolator(new LinearInterpolator());// 匀速
        alpha.setStartDelay(delay);
        alpha.setDuration(duration);
        return alpha;
    }

    private static ObjectAnimator translationY(View target, float from, float to, long duration, long delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "translationY", from, to);
        alpha.setInterpolator(new LinearInterpolator());// 匀速
        alpha.setStartDelay(delay);
        alpha.setDuration(duration);
        return alpha;
    }

    private static ObjectAnimator alpha(View target, float from, float to, long duration, long delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", from, to);
        alpha.setInterpolator(new LinearInterpolator());// 匀速
        alpha.setStartDelay(delay);
        alpha.setDuration(duration);
        return alpha;
    }

    /**
     * The interpolator returns its input, which is linear timing. With a single value, the
     * rotation animates from the view's current angle to that value.
     */
    private static ObjectAnimator rotation(View target, long duration, long delay, float... values) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, "rotation", values);
        rotation.setDuration(duration);
        rotation.setStartDelay(delay);
        TimeInterpolator timeInterpolator = new TimeInterpolator() {
            public float getInterpolation(float input) {
                return input;
            }
        };
        rotation.setInterpolator(timeInterpolator);
        return rotation;
    }

}
