// Stand-in for the com.sd.lib utils library: resources and display sizes.
package com.sd.lib.utils.context;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.sd.lib.context.FContext;

public final class FResUtil
{
    private FResUtil()
    {
    }

    public static Context get()
    {
        return FContext.get();
    }

    public static Resources getResources()
    {
        return get().getResources();
    }

    public static int dp2px(float dp)
    {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(float sp)
    {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth()
    {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight()
    {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight()
    {
        final int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The id of a drawable of the app by its name, 0 if there is none.
     */
    public static int getIdentifierForDrawable(String name)
    {
        if (name == null)
            return 0;
        return getResources().getIdentifier(name, "drawable", get().getPackageName());
    }
}
