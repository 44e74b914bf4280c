/*
 * Builds a Compose title bar that sits below the status bar and stacks three slots in one
 * fixed-height box: left content at the start, a centered title and a right-hand row at the end,
 * with an optional divider underneath. The item composables supply ready-made clickable slot
 * contents: a drawable image, a vector icon, text, and a back button. With no left content, the
 * bar shows the back item, which finishes the hosting Activity unless it is given its own click
 * handler.
 */
package com.raltedex.live.lib_common.compose

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raltedex.live.lib_common.compose.theme.AppColor

/**
 * Defaults are evaluated in parameter order, so contentColor follows isLight, and showDivider is
 * true for every background except Color.Transparent. The caller's modifier is applied to the
 * inner bar box, not the Surface, so it never covers the status bar inset.
 */
@Composable
fun AppTitleBar(
    modifier: Modifier = Modifier,
    // 是否浅色背景
    isLight: Boolean = MaterialTheme.colors.isLight,
    // 背景颜色
    backgroundColor: Color = MaterialTheme.colors.surface,
    // 内容颜色
    contentColor: Color = AppColor.colors(isLight).onSurface,
    // 是否显示底部分隔线
    showDivider: Boolean = backgroundColor != Color.Transparent,
    // 中间内容
    center: @Composable () -> Unit,
    // 左边内容
    left: @Composable (() -> Unit)? = null,
    // 右边内容
    right: @Composable (RowScope.() -> Unit)? = null,
) {
    Surface(
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        Column(
            // 状态栏内边距
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar's height is fixed at AppTitleBarDefaults.HeightTitleBar. Its three children
            // overlap and are placed only by align, so a wide center title can draw underneath the
            // left or right items.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(AppTitleBarDefaults.HeightTitleBar)
                    .padding(horizontal = 2.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterStart)
                ) {
                    // A null left slot (the default) still shows a back button; passing an empty
                    // lambda is the way to leave the left side blank.
                    if (left == null) {
                        AppTitleBarItemBack()
                    } else {
                        left()
                    }
                }
                // Text in the center slot defaults to 18sp, while text in the right slot defaults
                // to 14sp, unless the slot content sets its own style.
                ProvideTextStyle(value = TextStyle(fontSize = 18.sp)) {
                    Box(
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        center()
                    }
                }
                ProvideTextStyle(value = TextStyle(fontSize = 14.sp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterEnd),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Right content runs with this Row as its receiver, so it can use RowScope
                        // modifiers. When it is null, the row stays empty.
                        right?.invoke(this)
                    }
                }
            }
            // The divider is drawn inside the Surface directly below the bar, so it shares the
            // bar's background.
            if (showDivider) {
                AppDivider()
            }
        }
    }
}

/**
 * The item is a square of WidthItem minus 2dp. Clipping to RoundedCornerShape(50) makes both the
 * shape and the click ripple circular. Only the image width is set, so its height follows the
 * drawable's aspect ratio.
 */
@Composable
fun AppTitleBarItemImage(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
    iconWidth: Dp = 20.dp,
    contentDescription: String = "",
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(AppTitleBarDefaults.WidthItem - 2.dp)
            .clip(RoundedCornerShape(50))
            .clickable {
                onClick.invoke()
            }
    ) {
        Image(
            painter = painterResource(id = id),
            contentDescription = contentDescription,
            modifier = Modifier
                .width(iconWidth)
                .align(Alignment.Center),
        )
    }
}

/**
 * Material's Icon tints with the current content color, so this icon takes the title bar's
 * contentColor. The Image-based item draws its drawable untinted.
 */
@Composable
fun AppTitleBarItemIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    iconWidth: Dp = 20.dp,
    contentDescription: String = "",
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(AppTitleBarDefaults.WidthItem - 2.dp)
            .clip(RoundedCornerShape(50))
            .clickable {
                onClick.invoke()
            }
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier
                .width(iconWidth)
                .align(Alignment.Center),
        )
    }
}

/**
 * The item is at least WidthItem wide and fills the bar's height, so short labels still get a
 * full-size touch target.
 */
@Composable
fun AppTitleBarItemText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .widthIn(min = AppTitleBarDefaults.WidthItem)
            .fillMaxHeight()
            .clickable {
                onClick.invoke()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = text,
        )
    }
}

@Composable
fun AppTitleBarItemBack(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The context is read during composition. If it is not an Activity, for example a wrapped
    // context, the default back action does nothing.
    val activity = LocalContext.current
    AppTitleBarItemIcon(
        modifier = modifier,
        imageVector = Icons.Outlined.ArrowBackIos
    ) {
        // A caller-supplied onClick replaces finishing the Activity; it does not run in addition
        // to it.
        if (onClick == null) {
            if (activity is Activity) {
                activity.finish()
            }
        } else {
            onClick.invoke()
        }
    }
}
