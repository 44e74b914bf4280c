/*
 * Builds Compose gradient brushes from colors resolved during composition, so they must be called
 * from a composable.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.raltedex.live.lib_common.compose.theme.AppColor

object AppBrush {

    @Composable
    fun gradientPrimaryToRight(enabled: Boolean = true): Brush {
        // enabled only swaps which AppColor list spans left to right.
        return Brush.horizontalGradient(
            if (enabled) {
                AppColor.gradientPrimary()
            } else {
                AppColor.gradientPrimaryDisabled()
            }
        )
    }

    @Composable
    fun gradientBlurToTop(
        color: Color = Color.Black.copy(
            alpha = 0.6f
        )
    ): Brush {
        // The infinite startY resolves to the bottom edge, so color fades upward to transparent at
        // the top.
        return Brush.verticalGradient(
            colors = listOf(
                color,
                Color.Transparent,
            ),
            startY = Float.POSITIVE_INFINITY,
            endY = 0f,
        )
    }
}
