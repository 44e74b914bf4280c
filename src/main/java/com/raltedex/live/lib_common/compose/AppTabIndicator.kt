/*
 * Draws the bar under the selected tab of a Material tab row. AppTabIndicator picks the selected
 * tab's position and paints a colored box of the given height. appTabIndicatorOffset places and
 * sizes that box, and animates both when the selection changes.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * selectedTabIndex must be a valid index into tabPositions, or the list lookup throws.
 */
@Composable
fun AppTabIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
    width: Dp? = null,
    height: Dp = TabRowDefaults.IndicatorHeight,
    color: Color = LocalContentColor.current,
    animate: Boolean = true,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .appTabIndicatorOffset(tabPositions[selectedTabIndex], width, animate)
            .height(height)
            .background(color)
    )
}

/**
 * composed gives each element that uses this modifier its own remembered animation state.
 */
private fun Modifier.appTabIndicatorOffset(
    currentPosition: TabPosition,
    width: Dp? = null,
    animate: Boolean = true
): Modifier = composed {
    val indicatorWidth = width ?: currentPosition.width
    val widthAnimatable =
        if (animate)
            // When the target changes, the value animates from where it currently is over 200ms
            // with FastOutSlowInEasing, so the bar resizes smoothly.
            animateDpAsState(
                targetValue = indicatorWidth,
                animationSpec = tween(200, 0, FastOutSlowInEasing)
            ).value
        else indicatorWidth
    // With a fixed width the indicator is centered inside the tab
    val left =
        if (width == null) currentPosition.left else currentPosition.left + (currentPosition.width - width) / 2
    // For example, a tab at left 100dp and 80dp wide, with width 40dp, gives a target of 100 + (80
    // − 40) / 2 = 120dp, so the bar covers 120 to 160dp.
    val leftAnimatable =
        if (animate) animateDpAsState(
            targetValue = left,
            animationSpec = tween(200, 0, FastOutSlowInEasing)
        ).value else left

    // wrapContentSize(BottomStart) lets the bar keep its own width at the bottom-left of the
    // indicator area, and the offset then shifts it right.
    this
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = leftAnimatable)
        .width(widthAnimatable)
}
