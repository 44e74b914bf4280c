/*
 * Thin wrappers over Material Tab and ScrollableTabRow that pass every argument through unchanged
 * but add app defaults. Unselected content is drawn at medium alpha of the selected color, the row
 * background is transparent, and the row height follows its tabs instead of a fixed minimum.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * 通用Tab
 */
@Composable
fun AppTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor.copy(alpha = ContentAlpha.medium),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Passes everything straight through. The unselected color default is derived from whatever
    // selected color the caller gives, so changing only the selected color also changes the
    // unselected one.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
        content = content,
    )
}

/**
 * 可滚动的Tab栏，默认透明背景，高度由Tab决定
 */
@Composable
fun AppScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
    edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
    },
    divider: @Composable () -> Unit = { TabRowDefaults.Divider() },
    tabs: @Composable () -> Unit,
) {
    // The default indicator indexes tabPositions with selectedTabIndex, so the index must be
    // inside the tab count: 3 tabs allow 0 to 2. The caller's modifier is chained after
    // wrapContentHeight, so its own size constraints apply inside the unbounded wrap.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        // As high as its tabs: they are measured without a height bound, so a tab that fills the
        // row's height gets its own minimum height.
        modifier = Modifier.wrapContentHeight(unbounded = true).then(modifier),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        edgePadding = edgePadding,
        indicator = indicator,
        divider = divider,
        tabs = tabs,
    )
}
