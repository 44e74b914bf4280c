/*
 * Draws a divider as an empty Box filled with a color, stretched along one axis and sized to the
 * thickness on the other, with the color defaulting to AppColor.divider().
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltedex.live.lib_common.compose.theme.AppColor

/**
 * 统一分割线
 * @param color 线条颜色
 * @param thickness 线条粗细，默认 Hairline（屏幕上一像素）
 * @param horizontal true=水平线（默认），false=垂直线
 */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    color: Color = AppColor.divider(),
    thickness: Dp = Dp.Hairline,
    horizontal: Boolean = true,
) {
    // Dp.Hairline 时改用 1/density dp，
    // 即屏幕上一像素宽度，保证线既细又看得见。
    val actualThickness = if (thickness == Dp.Hairline) {
        // Example: at density 2.75, 1/2.75 ≈ 0.364dp, which converts back to exactly 1px.
        val density = LocalDensity.current.density
        (1f / density).dp
    } else thickness

    Box(
        modifier = if (horizontal) {
            // The caller's modifier is applied first, so padding it carries insets the line
            // instead of being painted.
            modifier
                .fillMaxWidth()
                .height(actualThickness)
                .background(color = color)
        } else {
            // The vertical line fills only a bounded parent height; in an unbounded column it gets
            // no length.
            modifier
                .fillMaxHeight()
                .width(actualThickness)
                .background(color = color)
        },
    )
}
