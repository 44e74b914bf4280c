// Stand-in for the com.sd.lib systemui library: an activity's status bar brightness, decided by the last applied config.
package com.sd.lib.systemui.statusbar

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import java.util.WeakHashMap

class FStatusBar private constructor(private val activity: Activity) {
    private val _configs = mutableListOf<Config>()
    private var _defaultConfig: Config? = null

    fun setDefaultConfig(config: Config?) {
        _defaultConfig = config
    }

    /**
     * Shows the default config, whatever configs were applied.
     */
    fun applyDefaultConfig() {
        _configs.clear()
        update()
    }

    /**
     * This config decides until it is removed or another one is applied.
     */
    fun applyConfig(config: Config?) {
        if (config == null) return
        _configs.remove(config)
        _configs.add(config)
        update()
    }

    /**
     * The config applied before this one, else the default, decides again.
     */
    fun removeConfig(config: Config?) {
        if (_configs.remove(config)) update()
    }

    private fun update() {
        val config = _configs.lastOrNull() ?: _defaultConfig ?: return
        val window = activity.window ?: return
        // a light status bar has dark icons
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            config.statusBarBrightness == Brightness.light
    }

    enum class Brightness {
        light,
        dark,
    }

    interface Config {
        val statusBarBrightness: Brightness
    }

    companion object {
        private val sMap = WeakHashMap<Activity, FStatusBar>()

        /**
         * The one FStatusBar of this activity.
         */
        @JvmStatic
        @Synchronized
        fun of(activity: Activity): FStatusBar {
            return sMap.getOrPut(activity) { FStatusBar(activity) }
        }
    }
}
