/*
 * Offers a themed page scaffold and a status-bar helper for Compose screens. AppScaffold layers an
 * optional background under a column that holds an optional top bar and content filling the
 * remaining height. AppProcessSystemUi makes the status bar transparent. It then attaches a
 * callback to the activity's FStatusBarBrightness holder, so the icon shade follows that holder's
 * items, and detaches the callback when the effect is disposed.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.raltedex.live.lib_common.compose.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sd.lib.brightness.FStatusBarBrightness
import com.sd.lib.itemholder.FItemHolder

@Composable
fun AppScaffold(
    background: @Composable (() -> Unit)? = {
        AppPageBackground()
    },
    topBar: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    AppTheme {
        // Surface stacks its children, so the background is drawn first and the Column on top of
        // it; passing null for background leaves only the Surface.
        Surface {
            // 背景
            background?.invoke()

            // 内容
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 上面的bar
                topBar?.invoke()
                // 剩余的所有高度
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        content()
                    },
                )
            }
        }
    }
}

/**
 * 设置系统状态栏透明，并设置状态栏字体颜色
 * @param isLight true-暗色字体，false-亮色字体
 */
@Composable
fun AppProcessSystemUi(
    isLight: Boolean = true,
) {
    val controller = rememberSystemUiController()
    val context = LocalContext.current
    // Keyed on context and isLight, so a change to either disposes this effect and registers a
    // fresh callback.
    DisposableEffect(context, isLight) {
        controller.setStatusBarColor(color = Color.Transparent, darkIcons = isLight)

        val observable = FItemHolder.activity(context)
            .get(FStatusBarBrightness::class.java)

        val callback = object : FStatusBarBrightness.Callback {
            override fun updateItem(item: FStatusBarBrightness.Item?) {
                if (item != null) {
                    controller.statusBarDarkContentEnabled = item.isLightStatusBar
                } else {
                    // A null item means the holder has nothing to apply, so the shade falls back
                    // to this composable's isLight.
                    controller.statusBarDarkContentEnabled = isLight
                }
            }
        }

        observable.callback = callback
        // Called only after the callback is assigned, so anything it reports reaches this
        // callback.
        observable.notifyTopItem()

        onDispose {
            // Another callback may have been set on the same holder since this one was registered;
            // clearing only our own keeps that one attached.
            if (observable.callback == callback) {
                observable.callback = null
            }
        }
    }
}
