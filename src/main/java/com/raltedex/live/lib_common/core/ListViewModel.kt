/*
 * Extends BaseViewModel with one list state. The refresh status is mirrored into it, and load-more
 * runs as a single guarded job whose loading flag is cleared even after cancellation or failure.
 */
package com.raltedex.live.lib_common.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 列表数据的 ViewModel 基类
 */
abstract class ListViewModel<I, D> : BaseViewModel<I>() {
    private var _loadMoreJob: Job? = null

    protected val listState = ListState<D>()

    val listUiState: StateFlow<ListUiState<D>> = listState.uiState

    override fun onRefreshingChanged(isRefreshing: Boolean) {
        listState.setRefreshing(isRefreshing)
    }

    /**
     * 加载更多，上一次加载还未完成时不处理
     */
    fun loadMoreData() {
        // A call while a load is still running is ignored, not queued.
        if (_loadMoreJob?.isActive == true) return
        _loadMoreJob = viewModelScope.launch {
            listState.setLoadingMore(true)
            try {
                loadMoreDataImpl()
            } finally {
                listState.setLoadingMore(false)
            }
        }
    }

    protected abstract suspend fun loadMoreDataImpl()
}
