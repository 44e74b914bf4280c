// Stand-in for the com.sd.lib systemui library: an activity's status bar brightness, decided by the last applied config.
package com.sd.lib.systemui.statusbar;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FStatusBar
{
    private static final Map<Activity, FStatusBar> MAP = new WeakHashMap<>();

    private final Activity mActivity;
    private final List<Config> mConfigs = new ArrayList<>();
    private Config mDefaultConfig;

    private FStatusBar(Activity activity)
    {
        mActivity = activity;
    }

    /**
     * The one FStatusBar of this activity.
     */
    public static synchronized FStatusBar of(Activity activity)
    {
        FStatusBar statusBar = MAP.get(activity);
        if (statusBar == null)
        {
            statusBar = new FStatusBar(activity);
            MAP.put(activity, statusBar);
        }
        return statusBar;
    }

    public void setDefaultConfig(Config config)
    {
        mDefaultConfig = config;
    }

    /**
     * Shows the default config, whatever configs were applied.
     */
    public void applyDefaultConfig()
    {
        mConfigs.clear();
        update();
    }

    /**
     * This config decides until it is removed or another one is applied.
     */
    public void applyConfig(Config config)
    {
        if (config == null)
        {
            return;
        }
        mConfigs.remove(config);
        mConfigs.add(config);
        update();
    }

    /**
     * The config applied before this one, else the default, decides again.
     */
    public void removeConfig(Config config)
    {
        if (mConfigs.remove(config))
        {
            update();
        }
    }

    private void update()
    {
        final Config config = mConfigs.isEmpty() ? mDefaultConfig : mConfigs.get(mConfigs.size() - 1);
        final Window window = mActivity.getWindow();
        if (config == null || window == null)
        {
            return;
        }
        // a light status bar has dark icons
        new WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightStatusBars(config.getStatusBarBrightness() == Brightness.light);
    }

    public enum Brightness
    {
        light,
        dark
    }

    public interface Config
    {
        Brightness getStatusBarBrightness();
    }
}
