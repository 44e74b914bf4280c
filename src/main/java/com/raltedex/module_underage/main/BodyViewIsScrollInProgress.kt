/*
 * Wraps a PagerState as a Boolean function that reads isScrollInProgress afresh on each call,
 * never caching it.
 */
package com.raltedex.module_underage.main

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
class BodyViewIsScrollInProgress(
    private val pagerState: PagerState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return pagerState.isScrollInProgress
    }
}
