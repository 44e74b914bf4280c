/*
 * Exposes the pager's current page as a no-argument Int function, read fresh from PagerState on
 * every call.
 */
package com.raltedex.module_underage.main

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
private class PageViewCurrentPage(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
