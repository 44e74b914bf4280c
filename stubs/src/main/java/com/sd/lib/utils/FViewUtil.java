// Stand-in for the com.sd.lib utils library: View helpers.
package com.sd.lib.utils;

import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FViewUtil
{
    private FViewUtil()
    {
    }

    public static boolean setVisibility(View view, int visibility)
    {
        if (view == null || view.getVisibility() == visibility)
            return false;
        view.setVisibility(visibility);
        return true;
    }

    public static void setVisibleOrGone(View view, boolean visible)
    {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isAttached(View view)
    {
        return view != null && view.isAttachedToWindow();
    }

    /**
     * The view's width, measured first if it has not been laid out.
     */
    public static int getWidth(View view)
    {
        if (view == null)
            return 0;
        if (view.getWidth() > 0)
            return view.getWidth();
        measure(view);
        return view.getMeasuredWidth();
    }

    public static int getHeight(View view)
    {
        if (view == null)
            return 0;
        if (view.getHeight() > 0)
            return view.getHeight();
        measure(view);
        return view.getMeasuredHeight();
    }

    private static void measure(View view)
    {
        final int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * The height that keeps scaleWidth:scaleHeight at the given width.
     */
    public static int getScaleHeight(int scaleWidth, int scaleHeight, int width)
    {
        if (scaleWidth == 0)
            return 0;
        return (int) ((long) scaleHeight * width / scaleWidth);
    }

    public static boolean isViewUnder(View view, MotionEvent event)
    {
        if (view == null || event == null || !view.isShown())
            return false;
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    public static boolean setSize(View view, int width, int height)
    {
        if (view == null)
            return false;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null)
        {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            return true;
        }
        if (params.width == width && params.height == height)
            return false;
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
        return true;
    }

    public static boolean setWidth(View view, int width)
    {
        if (view == null)
            return false;
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        return setSize(view, width, params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
    }

    public static boolean setHeight(View view, int height)
    {
        if (view == null)
            return false;
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        return setSize(view, params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width, height);
    }

    public static boolean setMargin(View view, int left, int top, int right, int bottom)
    {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return false;
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params.leftMargin == left && params.topMargin == top && params.rightMargin == right && params.bottomMargin == bottom)
            return false;
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
        return true;
    }

    private static ViewGroup.MarginLayoutParams margins(View view)
    {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return null;
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public static boolean setMarginLeft(View view, int value)
    {
        final ViewGroup.MarginLayoutParams p = margins(view);
        return p != null && setMargin(view, value, p.topMargin, p.rightMargin, p.bottomMargin);
    }

    public static boolean setMarginTop(View view, int value)
    {
        final ViewGroup.MarginLayoutParams p = margins(view);
        return p != null && setMargin(view, p.leftMargin, value, p.rightMargin, p.bottomMargin);
    }

    public static boolean setMarginRight(View view, int value)
    {
        final ViewGroup.MarginLayoutParams p = margins(view);
        return p != null && setMargin(view, p.leftMargin, p.topMargin, value, p.bottomMargin);
    }

    public static boolean setMarginBottom(View view, int value)
    {
        final ViewGroup.MarginLayoutParams p = margins(view);
        return p != null && setMargin(view, p.leftMargin, p.topMargin, p.rightMargin, value);
    }

    public static void setPaddingLeft(View view, int value)
    {
        if (view != null)
            view.setPadding(value, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, int value)
    {
        if (view != null)
            view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, int value)
    {
        if (view != null)
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
    }

    public static void setLayoutGravity(View view, int gravity)
    {
        if (view == null)
            return;
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams)
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        else if (params instanceof LinearLayout.LayoutParams)
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        else
            return;
        view.setLayoutParams(params);
    }

    public static void setBackgroundResource(View view, int resId)
    {
        if (view != null)
            view.setBackgroundResource(resId);
    }

    public static void setBackgroundDrawable(View view, Drawable drawable)
    {
        if (view != null)
            view.setBackground(drawable);
    }

    public static void startAnimationDrawable(Drawable drawable)
    {
        if (drawable instanceof AnimationDrawable && !((AnimationDrawable) drawable).isRunning())
            ((AnimationDrawable) drawable).start();
    }

    public static void stopAnimationDrawable(Drawable drawable)
    {
        if (drawable instanceof AnimationDrawable)
            ((AnimationDrawable) drawable).stop();
    }

    /**
     * Detaches the view from its parent.
     */
    public static void removeView(View view)
    {
        if (view == null)
            return;
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup)
            ((ViewGroup) parent).removeView(view);
    }

    /**
     * Adds the view to the container (taking it from any other parent).
     */
    public static void addView(ViewGroup container, View view)
    {
        if (container == null || view == null || view.getParent() == container)
            return;
        removeView(view);
        container.addView(view);
    }

    /**
     * Makes the view the only child of the container, matching its size.
     */
    public static void replaceView(ViewGroup container, View view)
    {
        if (container == null)
            return;
        if (view != null && view.getParent() == container && container.getChildCount() == 1)
            return;
        container.removeAllViews();
        if (view == null)
            return;
        removeView(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the view in the container (adding it if needed) and hides the container's other children.
     */
    public static void toggleView(ViewGroup container, View view)
    {
        if (container == null || view == null)
            return;
        if (view.getParent() != container)
        {
            removeView(view);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < container.getChildCount(); i++)
        {
            final View child = container.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears the translation, scale, rotation and alpha that animations left on the view.
     */
    public static void resetView(View view)
    {
        if (view == null)
            return;
        view.setAlpha(1f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
