/*
 * Wraps Accompanist's SwipeRefresh for pull-to-refresh with the project's defaults: a 60dp trigger
 * distance and the stock indicator centered at the top with no padding. The caller owns the
 * SwipeRefreshState and updates its refreshing flag, and onRefresh runs when a pull passes the
 * trigger distance.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * 下拉刷新控件
 */
@Composable
fun AppSwipeRefresh(
    state: SwipeRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    swipeEnabled: Boolean = true,
    refreshTriggerDistance: Dp = 60.dp,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (state: SwipeRefreshState, refreshTrigger: Dp) -> Unit = { s, trigger ->
        SwipeRefreshIndicator(
            s,
            trigger
        )
    },
    clipIndicatorToPadding: Boolean = true,
    content: @Composable () -> Unit
) {
    // Arguments go by position, so their order must match SwipeRefresh's parameter list, and a
    // swap would silently mis-bind same-typed values such as the two Booleans.
    SwipeRefresh(
        state,
        onRefresh,
        modifier,
        swipeEnabled,
        refreshTriggerDistance,
        indicatorAlignment,
        indicatorPadding,
        indicator,
        clipIndicatorToPadding,
        content
    )
}
