/*
 * Builds the app's Material light and dark palettes from the shared main-color resources, and
 * derives extra colors from whatever palette the enclosing MaterialTheme supplies. colors(light)
 * picks one of the two builders. Most of the other helpers apply a fixed alpha to
 * MaterialTheme.colors, so they change with the theme. blur and recharge return fixed colors
 * instead.
 */
package com.raltedex.live.lib_common.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.sd.lib.res.R

object AppColor {

    @Composable
    fun lightColors(): Colors {
        // The named arguments make this call resolve to the Material lightColors builder, not to
        // this parameterless member, so it does not recurse. Primary and secondary use the same
        // two resources, so both roles look alike.
        return lightColors(
            primary = colorResource(R.color.res_main_color),
            primaryVariant = colorResource(R.color.res_main_color_press),
            secondary = colorResource(R.color.res_main_color),
            secondaryVariant = colorResource(R.color.res_main_color_press),
            background = Color.White,
            surface = Color.White,
            error = Color(0xffb00020),
            onPrimary = Color.White,
            onSecondary = Color.White,
            onBackground = Color.Black,
            onSurface = Color.Black,
            onError = Color.White,
        )
    }

    @Composable
    fun darkColors(): Colors {
        // This uses the same mapping as the light palette, except for a black background and
        // surface, white content on them and a different error color.
        return darkColors(
            primary = colorResource(R.color.res_main_color),
            primaryVariant = colorResource(R.color.res_main_color_press),
            secondary = colorResource(R.color.res_main_color),
            secondaryVariant = colorResource(R.color.res_main_color_press),
            background = Color.Black,
            surface = Color.Black,
            error = Color(0xffcf6679),
            onPrimary = Color.White,
            onSecondary = Color.White,
            onBackground = Color.White,
            onSurface = Color.White,
            onError = Color.White,
        )
    }

    /**
     * Both branches read color resources, so this must run in composition; light = false yields
     * the dark palette.
     */
    @Composable
    fun colors(light: Boolean): Colors {
        return if (light) lightColors() else darkColors()
    }

    /**
     * 分割线
     */
    @Composable
    fun divider(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)

    /**
     * 背景内容容器
     */
    @Composable
    fun backgroundContent(alpha: Float = 0.04f): Color = MaterialTheme.colors.onSurface.copy(alpha = alpha)

    /**
     * 图标
     */
    @Composable
    fun icon(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)

    /**
     * 磨砂
     */
    @Composable
    fun blur(): Color = Color.Black.copy(alpha = 0.3f)

    /**
     * 主要渐变色
     */
    @Composable
    fun gradientPrimary(): List<Color> {
        // The gradient has two stops, from full primary to the same color at 0.6 alpha. The
        // disabled variant below lowers both stops, to 0.6 and 0.3.
        return listOf(
            MaterialTheme.colors.primary,
            MaterialTheme.colors.primary.copy(alpha = 0.6f),
        )
    }

    @Composable
    fun gradientPrimaryDisabled(): List<Color> {
        return listOf(
            MaterialTheme.colors.primary.copy(alpha = 0.6f),
            MaterialTheme.colors.primary.copy(alpha = 0.3f),
        )
    }

    /**
     * This is a solid primary at 0.5 alpha, which lies between the two stops of
     * gradientPrimaryDisabled.
     */
    @Composable
    fun primaryDisabled() = MaterialTheme.colors.primary.copy(alpha = 0.5f)

    /**
     * 充值
     */
    fun recharge(): Color = Color(0xfff39700)
}
