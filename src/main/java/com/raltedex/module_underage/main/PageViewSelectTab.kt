/*
 * Collects tab indices from a flow and dispatches each as a SelectTabIndex intent to
 * UnderageMainVM.
 */
package com.raltedex.module_underage.main

import kotlinx.coroutines.flow.FlowCollector

private class PageViewSelectTab(
    private val viewModel: UnderageMainVM,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.dispatch(
            intent = UnderageMainIntent.SelectTabIndex(value)
        )
    }
}
