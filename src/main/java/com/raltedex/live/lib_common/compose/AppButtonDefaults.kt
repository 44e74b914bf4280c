/*
 * Supplies theme-aware defaults for Material buttons: compact padding, filled, plain, text and
 * outlined color sets, a matching outlined border and an elevation passthrough. The color
 * functions read MaterialTheme or AppTextColor during composition, so results follow the current
 * light or dark theme.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltedex.live.lib_common.compose.theme.AppColor
import com.raltedex.live.lib_common.compose.theme.AppTextColor

object AppButtonDefaults {

    /**
     * Tighter than Material's default button padding: 10dp at the sides, 2dp at top and bottom.
     */
    val ContentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)

    @Composable
    fun buttonColors(): ButtonColors {
        // The theme only changes the disabled label alpha: white at 0.8 on light and 0.4 on dark,
        // over primary at 30% alpha.
        val isLightTheme = MaterialTheme.colors.isLight
        val primary = MaterialTheme.colors.primary
        return ButtonDefaults.buttonColors(
            backgroundColor = primary,
            contentColor = Color.White,
            disabledBackgroundColor = primary.copy(alpha = 0.3f),
            disabledContentColor = Color.White.copy(alpha = if (isLightTheme) 0.8f else 0.4f),
        )
    }

    @Composable
    fun buttonColorsPlain(): ButtonColors {
        // The background is onSurface at 10% whether enabled or not, so disabled shows only
        // through the label alpha dropping to 0.2 on light or 0.1 on dark.
        val isLightTheme = MaterialTheme.colors.isLight
        val onSurface = MaterialTheme.colors.onSurface
        val textColor = AppTextColor.small()
        return ButtonDefaults.buttonColors(
            backgroundColor = onSurface.copy(alpha = 0.1f),
            contentColor = textColor,
            disabledBackgroundColor = onSurface.copy(alpha = 0.1f),
            disabledContentColor = textColor.copy(alpha = if (isLightTheme) 0.2f else 0.1f),
        )
    }

    @Composable
    fun textButtonColors(): ButtonColors {
        // The disabled background is left to Material's default; content alpha goes from 0.5
        // enabled to 0.2 disabled.
        return ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
        )
    }

    /**
     * Defaults are evaluated in order, so a custom contentColor also sets the disabled color to
     * that color at ContentAlpha.disabled.
     */
    @Composable
    fun outlinedButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colors.primary,
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled)
    ): ButtonColors {
        return ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        )
    }

    @Composable
    fun outlinedButtonColorsPlain(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = AppTextColor.small(),
        disabledContentColor: Color = AppTextColor.disabled(),
    ): ButtonColors {
        return ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        )
    }

    /**
     * useTextColor picks the same AppTextColor pair that outlinedButtonColorsPlain defaults to;
     * otherwise it picks primary or primaryDisabled. This keeps the border in step with the label
     * for the same enabled state.
     */
    @Composable
    fun outlinedButtonBorder(enabled: Boolean, useTextColor: Boolean): BorderStroke {
        return BorderStroke(
            width = 1.dp,
            color = if (useTextColor) {
                if (enabled) AppTextColor.small() else AppTextColor.disabled()
            } else {
                if (enabled) MaterialTheme.colors.primary else AppColor.primaryDisabled()
            }
        )
    }

    /**
     * Forwards to Material with lighter defaults: 1dp resting, 4dp pressed, 0dp disabled and 2dp
     * hovered or focused.
     */
    @Composable
    fun elevation(
        defaultElevation: Dp = 1.dp,
        pressedElevation: Dp = 4.dp,
        disabledElevation: Dp = 0.dp,
        hoveredElevation: Dp = 2.dp,
        focusedElevation: Dp = 2.dp,
    ): ButtonElevation = ButtonDefaults.elevation(
        defaultElevation = defaultElevation,
        pressedElevation = pressedElevation,
        disabledElevation = disabledElevation,
        hoveredElevation = hoveredElevation,
        focusedElevation = focusedElevation,
    )
}
