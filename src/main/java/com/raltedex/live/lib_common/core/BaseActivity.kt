package com.raltedex.live.lib_common.core

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/**
 * Compose 页面的基类
 */
open class BaseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws under the status bar; pages pad themselves (statusBarsPadding).
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
