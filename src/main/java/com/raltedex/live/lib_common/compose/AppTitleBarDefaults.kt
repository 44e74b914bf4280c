/*
 * Shared dp sizes for a title bar: the side item width equals the bar height, 44dp each.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.ui.unit.dp

object AppTitleBarDefaults {
    /**
     * 标题栏高度
     */
    val HeightTitleBar = 44.dp

    /**
     * 左右两边按钮的宽度
     */
    val WidthItem = 44.dp
}
