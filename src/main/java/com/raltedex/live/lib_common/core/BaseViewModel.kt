/*
 * Base ViewModel that runs each intent in its own coroutine in viewModelScope and keeps at most
 * one refresh job alive. An active flag gates dispatch: while inactive, only intents implementing
 * IgnoreActiveIntent launch. refreshData cancels the previous refresh, reports the refreshing
 * state through onRefreshingChanged, and leaves clearing that state to whichever job is the
 * latest.
 */
package com.raltedex.live.lib_common.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * 处理 Intent 的 ViewModel 基类
 */
abstract class BaseViewModel<I> : ViewModel() {
    private var _isActive = true
    private var _refreshJob: Job? = null
    private var _isRefreshing = false

    /**
     * 是否处于激活状态，未激活时只处理 [IgnoreActiveIntent]
     */
    val isActive: Boolean get() = _isActive

    fun setActive(active: Boolean) {
        if (_isActive != active) {
            _isActive = active
            onActiveChanged()
        }
    }

    protected open fun onActiveChanged() {}

    fun dispatch(intent: I) {
        // While inactive, other intents are dropped outright, not queued for later.
        if (!_isActive && intent !is IgnoreActiveIntent) return
        viewModelScope.launch { handleIntent(intent) }
    }

    protected abstract suspend fun handleIntent(intent: I)

    /**
     * 刷新数据，会取消还未完成的上一次刷新
     * @param notifyRefreshing 是否通知刷新状态
     * @param delayTime 延迟多少毫秒后刷新
     */
    fun refreshData(notifyRefreshing: Boolean = true, delayTime: Long = 0) {
        _refreshJob?.cancel()
        // Started lazily so that _refreshJob is assigned before the body runs, which the finally
        // check relies on.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            if (notifyRefreshing) {
                _isRefreshing = true
                onRefreshingChanged(true)
            }
            try {
                delay(delayTime)
                refreshDataImpl()
            } finally {
                // A newer refresh owns the refreshing state from here on.
                if (_isRefreshing && _refreshJob === coroutineContext.job) {
                    _isRefreshing = false
                    onRefreshingChanged(false)
                }
            }
        }
        _refreshJob = job
        job.start()
    }

    protected abstract suspend fun refreshDataImpl()

    protected open fun onRefreshingChanged(isRefreshing: Boolean) {}
}
