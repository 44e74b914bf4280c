/*
 * Holds the underage main screen state: tabs come from an index request started at construction,
 * and tab selections arrive as intents. After a failed request it waits five seconds and requests
 * again.
 */
package com.raltedex.module_underage.main

import com.raltedex.live.lib_common.core.BaseViewModel
import com.raltedex.live.module.underage.common.UnderageInterface
import com.raltedex.live.module_model.common.response.UnderageIndexResponse
import com.sd.lib.result.FResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class UnderageMainVM : BaseViewModel<UnderageMainIntent>() {

    private val _uiState = MutableStateFlow(UnderageMainUiState())
    val uiState: StateFlow<UnderageMainUiState> = _uiState.asStateFlow()

    init {
        refreshData()
    }

    override suspend fun handleIntent(intent: UnderageMainIntent) {
        when (intent) {
            is UnderageMainIntent.SelectTabIndex -> handleSelectTabIndex(intent)
        }
    }

    private fun handleSelectTabIndex(intent: UnderageMainIntent.SelectTabIndex) {
        val tabs = _uiState.value.tabs
        // A selection that arrives before the tabs have loaded is dropped, not stored.
        if (tabs.isEmpty()) return

        val index = intent.index
        // An out-of-range index, such as 3 with three tabs, leaves the selection unchanged.
        if (index in tabs.indices) {
            _uiState.update {
                it.copy(selectedTabIndex = index)
            }
        }
    }

    override suspend fun refreshDataImpl() {
        val request = UnderageInterface.index()
        val result = request.parseSuspend(UnderageIndexResponse::class.java)
        if (result is FResult.Success) {
            val response = result.data
            // A response that parses but is not ok leaves the tabs as they were and is not
            // retried.
            if (response.isOk) {
                _uiState.update {
                    // Null entries are removed, so each index matches the list the UI shows.
                    it.copy(tabs = response.video_classified.filterNotNull())
                }
            }
        }

        if (result is FResult.Failure) {
            result.exception
            // 请求失败，延迟后重试
            delay(5000)
            refreshData()
        }
    }
}
