/*
 * Immutable snapshot of list data plus result, refresh, load-more and has-more flags for UI.
 */
package com.raltedex.live.lib_common.core

import com.sd.lib.result.FResult

data class ListUiState<T>(
    val dataResult: FResult<Unit> = FResult.loading(),
    val data: List<T> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
)
