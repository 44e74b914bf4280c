/*
 * Wraps the Material Compose buttons so that each picks up the app's defaults from
 * AppButtonDefaults. A plain flag switches a button to a second set of colors, elevation or
 * border. Explicit colors, elevation or borders from the caller always override those choices. The
 * gradient button skips Material's Button and builds its own clickable Surface and Row, unless
 * plain is set, in which case it falls back to AppButton. Two Modifier extensions give the
 * standard minimum button sizes.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.raltedex.live.lib_common.compose.theme.AppColor

/**
 * 通用按钮
 * @param plain 是否为空心，空心按钮不支持按钮弹起效果
 * @param interactionSource 用来实现按钮弹起动画效果
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    plain: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = CircleShape,
    border: BorderStroke? = null,
    colors: ButtonColors? = null,
    contentPadding: PaddingValues = AppButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // A caller's elevation always wins. Without one, a plain button gets null, meaning no
    // elevation and so no press-lift effect, while a filled button gets the default elevation.
    val resolvedElevation = elevation ?: if (plain) null else AppButtonDefaults.elevation()
    // The fallback to plain colors happens in two steps, so a caller's colors are kept even when
    // plain is true.
    val colorsOrDefault = colors ?: if (plain) null else AppButtonDefaults.buttonColors()
    // Example: plain = true and colors = null gives a null colorsOrDefault, so buttonColorsPlain()
    // is used. With plain = false the default buttonColors() is used instead.
    val resolvedColors = colorsOrDefault ?: AppButtonDefaults.buttonColorsPlain()
    // The caller's interactionSource is passed through, so code outside the button can watch the
    // same press and focus state that drives the elevation animation.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = resolvedElevation,
        shape = shape,
        border = border,
        colors = resolvedColors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * 文字按钮
 */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = CircleShape,
    border: BorderStroke? = null,
    colors: ButtonColors = AppButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = AppButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // This is a pass-through to TextButton. Elevation stays null unless the caller sets it, and
    // the colors default to the app's text button colors.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * 线框按钮
 *
 * @param plain 当 border 为 null 时是否有背景和文字颜色透明度（是否处于禁用状态）
 */
@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    plain: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = CircleShape,
    border: BorderStroke? = null,
    colors: ButtonColors? = null,
    contentPadding: PaddingValues = AppButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // When the caller gives no border, it is built from both enabled and plain. A caller's border
    // is used as-is and ignores both flags.
    val resolvedBorder = border ?: AppButtonDefaults.outlinedButtonBorder(enabled = enabled, plain)
    // Colors are resolved the same way as in AppButton: caller first, then plain colors if plain
    // is set, otherwise the outlined defaults.
    val colorsOrDefault = colors ?: if (plain) null else AppButtonDefaults.outlinedButtonColors()
    val resolvedColors = colorsOrDefault ?: AppButtonDefaults.outlinedButtonColorsPlain()
    // Elevation is passed as given, unlike AppButton, so outlined buttons have none by default.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = resolvedBorder,
        colors = resolvedColors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * 渐变按钮
 */
@Composable
fun AppGradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    plain: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = CircleShape,
    border: BorderStroke? = null,
    backgroundGradient: List<Color> = AppColor.gradientPrimary(),
    disabledBackgroundGradient: List<Color> = AppColor.gradientPrimaryDisabled(),
    contentColor: Color = AppButtonDefaults.buttonColors().contentColor(true).value,
    disabledContentColor: Color = AppButtonDefaults.buttonColors().contentColor(false).value,
    contentPadding: PaddingValues = AppButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // On the plain path, backgroundGradient, disabledBackgroundGradient and both content colors
    // are never used. AppButton receives no colors, so it falls back to buttonColorsPlain().
    if (plain) {
        AppButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            plain = true,
            interactionSource = interactionSource,
            elevation = null,
            shape = shape,
            border = border,
            contentPadding = contentPadding,
            content = content,
        )
    } else {
        // Clipping comes before the background so the horizontal gradient follows the shape. The
        // Surface itself is transparent with zero elevation so only the gradient shows. The
        // clickable has no indication of its own; only the Row below draws the ripple.
        Surface(
            modifier = modifier
                .clip(shape)
                .background(
                    Brush.horizontalGradient(
                        if (enabled) backgroundGradient else disabledBackgroundGradient
                    )
                )
                .clickable(
                    interactionSource = interactionSource,
                    // 点击特效由内部 Row 的 indication 实现
                    indication = null,
                    enabled = enabled,
                    onClickLabel = null,
                    role = Role.Button,
                    onClick = onClick
                ),
            shape = shape,
            color = Color.Transparent,
            contentColor = if (enabled) contentColor else disabledContentColor,
            border = border,
            elevation = 0.dp,
        ) {
            // Applies the theme's button typography, so text inside matches the Material buttons
            // above.
            ProvideTextStyle(value = MaterialTheme.typography.button) {
                // Shares the same interactionSource as the clickable, so the ripple reacts to
                // presses on the Surface. The indication sits before the padding, so the ripple
                // covers the whole minimum-sized Row, padding included.
                Row(
                    Modifier
                        .defaultMinSize(
                            minWidth = ButtonDefaults.MinWidth,
                            minHeight = ButtonDefaults.MinHeight
                        )
                        // 按钮弹起特效
                        .indication(interactionSource, ripple())
                        .padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }
    }
}

/**
 * 大按钮尺寸
 */
fun Modifier.appButtonLarge(): Modifier {
    // Only minimum sizes are set here, 44 dp tall and 180 dp wide, so longer content can still
    // make the button grow.
    return this
        .heightIn(min = 44.dp)
        .widthIn(min = 180.dp)
}

/**
 * 中等按钮尺寸
 */
fun Modifier.appButtonMedium(): Modifier {
    // The same rule applies, with minimums of 30 dp height and 60 dp width.
    return this
        .heightIn(min = 30.dp)
        .widthIn(min = 60.dp)
}
