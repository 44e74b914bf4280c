/*
 * Maps a tab index to an animated pager scroll; each call launches a new coroutine in the given
 * scope, so invoke returns before the animation ends.
 */
package com.raltedex.module_underage.main

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalPagerApi
private class PageViewScrollOnTab(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
