/*
 * Collects a flow of scroll-in-progress flags and, each time false arrives, asks the
 * ViewModelContainer to drop view models of the given class kept for pages far from the pager's
 * current page. A true value does nothing.
 */
package com.raltedex.module_underage.main

import androidx.lifecycle.ViewModel
import com.raltedex.live.lib_common.core.ViewModelContainer
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.flow.FlowCollector

@ExperimentalPagerApi
class BodyViewRemoveFartherKeys(
    private val viewModelContainer: ViewModelContainer,
    private val clazz: Class<out ViewModel>,
    private val maxSize: Int,
    private val pagerState: PagerState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Trim far-away page view models once scrolling has stopped
        if (!value) {
            // currentPage is read at the moment false is emitted, not when the collector was
            // built.
            viewModelContainer.removeFartherKey(
                clazz, maxSize, pagerState.currentPage
            )
        }
    }

}
