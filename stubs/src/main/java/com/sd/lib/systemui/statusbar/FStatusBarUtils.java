// Stand-in for the com.sd.lib systemui library: status bar helpers.
package com.sd.lib.systemui.statusbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FStatusBarUtils
{
    private FStatusBarUtils()
    {
    }

    /**
     * Lets the activity's content draw under a transparent status bar.
     */
    public static void setTransparent(Activity activity)
    {
        setTransparent(activity.getWindow());
    }

    public static void setTransparent(Dialog dialog)
    {
        setTransparent(dialog.getWindow());
    }

    private static void setTransparent(Window window)
    {
        if (window == null)
        {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The height of the status bar in pixels, 0 where the system has none.
     */
    public static int getBarHeight(Context context)
    {
        final int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
