/*
 * Clickable arrow that is mirrored for the back direction. When forward is false, the forward
 * arrow is drawn with a horizontal scale of -1 and the content description changes. The click
 * handler is the same either way.
 */
package com.raltedex.module_underage.main

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.raltedex.live.lib_common.compose.AppIcon

/**
 * 可点击的箭头图标，[forward] 为 false 时水平翻转（朝后）
 */
@Composable
fun FlipArrowIcon(
    modifier: Modifier = Modifier,
    forward: Boolean = true,
    onClick: () -> Unit,
) {
    // scale only changes drawing, so the icon keeps its size and click area in both directions.
    AppIcon(
        imageVector = Icons.Outlined.ArrowForwardIos,
        contentDescription = if (forward) "前进" else "返回",
        modifier = modifier
            .clickable(onClick = onClick)
            .scale(scaleX = if (forward) 1f else -1f, scaleY = 1f),
    )
}
