/*
 * Watches a pager's scroll state inside a LaunchedEffect and, each time scrolling settles, calls
 * ViewModelContainer.removeFartherKey with VM's class, maxSize and the current page.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltedex.live.lib_common.core.ViewModelContainer
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * ViewPager 适配方法：翻页完成、不滑动后，调用 ViewModelContainer.removeFartherKey 清除距当前页较远的 ViewModel
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
inline fun <reified VM : ViewModel> AppPagerRemoveFartherVM(
    pagerState: PagerState,
    maxSize: Int = 5
) {
    val viewModelContainer = viewModel<ViewModelContainer>()
    // Changing the pager state, VM class or maxSize cancels this collector and starts a new one.
    LaunchedEffect(key1 = pagerState, key2 = VM::class.java, key3 = maxSize) {
        // snapshotFlow emits only on changes, including the initial false, so cleanup runs once at
        // first composition and then once per settle rather than every frame.
        snapshotFlow { pagerState.isScrollInProgress }
            .collect {
                if (it.not()) {
                    viewModelContainer.removeFartherKey(VM::class.java, maxSize, pagerState.currentPage)
                }
            }
    }
}
