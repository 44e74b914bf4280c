/*
 * A styled text bubble that is placed in the Activity's content frame just above a target view and
 * centred on it horizontally. showPopTips sets the text and asks the lazily created Poper to
 * attach. Poper first detaches the bubble from any parent, so repeated calls move it rather than
 * add it twice, and attach(false) only removes it. Placement comes from the window coordinates of
 * the content frame and of the target.
 */
package com.raltedex.live.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 创建直播时选择分享平台的提示，显示在所选平台图标的上方
 */
public class LiveShareTipsView extends AppCompatTextView
{
    private Poper mPoper;

    public LiveShareTipsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Converts 6dp to pixels once; the same value sets both the padding and the corner radius.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        final GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        setBackground(background);
    }

    /**
     * 在target上方显示提示
     */
    public void showPopTips(String tips, View target)
    {
        setText(tips);
        getPoper().setTarget(target).attach(true);
    }

    public Poper getPoper()
    {
        // Created on first use and then reused, so later calls keep the same target.
        if (mPoper == null)
        {
            mPoper = new Poper();
        }
        return mPoper;
    }

    /**
     * 把提示放到Activity的内容布局里，对齐目标View
     */
    public final class Poper
    {
        private View mTarget;

        private Poper()
        {
        }

        public Poper setTarget(View target)
        {
            mTarget = target;
            return this;
        }

        public void attach(boolean attach)
        {
            // A view can have only one parent, so it is removed first; this also makes
            // attach(false) a plain removal.
            final ViewGroup parent = (ViewGroup) getParent();
            if (parent != null)
            {
                parent.removeView(LiveShareTipsView.this);
            }
            // Without a target or an Activity context there is no content frame to place into, so
            // the bubble stays detached.
            if (!attach || mTarget == null || !(getContext() instanceof Activity))
            {
                return;
            }

            final ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            final int[] contentLocation = new int[2];
            final int[] targetLocation = new int[2];
            // Both positions are in window coordinates, so their difference is the target's offset
            // inside the content frame.
            content.getLocationInWindow(contentLocation);
            mTarget.getLocationInWindow(targetLocation);

            // Measured with unspecified specs so the text's natural width and height are known
            // before layout, as the margins below need them.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Example: target x 300, content x 0, target 100 wide, bubble 60 wide gives 300 + (100
            // - 60) / 2 = 320; negative results clamp to 0.
            params.leftMargin = Math.max(0, targetLocation[0] - contentLocation[0] + (mTarget.getWidth() - getMeasuredWidth()) / 2);
            // Puts the bubble's bottom on the target's top; target y 500, content y 75 and bubble
            // height 40 give 500 - 75 - 40 = 385, clamped at 0.
            params.topMargin = Math.max(0, targetLocation[1] - contentLocation[1] - getMeasuredHeight());
            content.addView(LiveShareTipsView.this, params);
        }
    }
}
