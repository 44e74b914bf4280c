/*
 * Supplies two Compose modifiers: a press-driven scale effect for clickable elements and a trigger
 * for loading more when scrolling hits the end. appClickScale watches the pressed state of its own
 * interaction source and animates a remembered scale down while held and back to 1 on release.
 * appLoadMore installs a nested-scroll connection that calls the latest callback whenever a child
 * leaves negative vertical scroll delta unconsumed, using a private rounding helper to ignore tiny
 * leftovers.
 */
package com.raltedex.live.lib_common.compose

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.pow

/**
 * 点击缩放（按压动画）
 */
fun Modifier.appClickScale(
    target: Float = 0.7f,
    onClick: () -> Unit,
): Modifier = composed {
    // The clickable gets this source so the press state can be read here; indication is null, so
    // the scale is the only feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val animatable = remember { Animatable(1f) }
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(isPressed) {
        if (isPressed) {
            // Uses the remembered scope, not the effect's, so a release mid-shrink doesn't cancel
            // it; after the shrink, the live pressed check restores the scale.
            coroutineScope.launch {
                animatable.animateTo(target)
                if (!isPressed) {
                    animatable.animateTo(1f)
                }
            }
        } else {
            // Only restores here when the shrink already finished; otherwise the coroutine above
            // handles it.
            if (animatable.value == target) {
                animatable.animateTo(1f)
            }
        }
    }

    this
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        .scale(animatable.value)
}

/**
 * 滚动触底时加载更多。
 */
fun Modifier.appLoadMore(
    includeFling: Boolean = true,
    onLoadMore: () -> Unit,
): Modifier = composed {
    // The connection is created once, so it reads arguments through these states to see the latest
    // values.
    val currentIncludeFling by rememberUpdatedState(includeFling)
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    val connection = remember {
        object : NestedScrollConnection {
            private fun notifyLoadMore() {
                Log.i("appLoadMore", "notifyLoadMore")
                currentOnLoadMore()
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                if (currentIncludeFling || source == NestedScrollSource.Drag) {
                    // Negative leftovers truncate toward zero, so -0.08 becomes 0 and is ignored,
                    // while -0.25 becomes -0.2 and fires; it fires on each such scroll event.
                    if (available.y.toFixed(1) < 0) {
                        notifyLoadMore()
                    }
                }
                // Consumes nothing, so parents still receive the leftover.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }
    nestedScroll(connection)
}

/**
 * Scales by 10^digits (negative digits count as 0), then rounds half up for positive values, e.g.
 * 2.46 gives 24.6 and then 2.5.
 */
private fun Float.toFixed(digits: Int): Float {
    val factor = 10.0.pow(max(digits, 0).toDouble()).toFloat()
    val n = this * factor
    if (n - n.toInt() >= 0.5f) {
        return (n.toInt() + 1) / factor
    } else {
        return n.toInt() / factor
    }
}
