/*
 * Loads pages of live rooms for one category id into the shared list state. Init sets the id once:
 * an empty id or a repeat of the current id is ignored, and a new id triggers a refresh. When the
 * view model becomes active again with no data, it refreshes. Refresh and load-more both go
 * through requestData, which asks the page holder for a page number.
 */
package com.raltedex.module_underage.main

import com.raltedex.live.common.CommonInterface
import com.raltedex.live.lib_common.core.ListViewModel
import com.raltedex.live.model.LiveRoomListModel
import com.raltedex.live.model.LiveRoomModel
import com.sd.lib.result.FResult

class UnderageListVM : ListViewModel<UnderageListIntent, LiveRoomModel>() {

    private var _categoryId: String = ""

    override suspend fun handleIntent(intent: UnderageListIntent) {
        when (intent) {
            is UnderageListIntent.Init -> handleInit(intent)
        }
    }

    private fun handleInit(intent: UnderageListIntent.Init) {
        val categoryId = intent.categoryId
        if (categoryId.isEmpty()) {
            return
        }

        // A repeated Init, for example from a page composing again, does not refetch.
        if (_categoryId != categoryId) {
            _categoryId = categoryId
            refreshData(false)
        }
    }

    override fun onActiveChanged() {
        super.onActiveChanged()
        if (isActive && listState.uiState.value.data.isEmpty()) {
            refreshData(false)
        }
    }

    override suspend fun refreshDataImpl() {
        requestData(listState.pageHolder.getPageForRefresh())
    }

    override suspend fun loadMoreDataImpl() {
        requestData(listState.pageHolder.getPageForLoadMore())
    }

    private suspend fun requestData(page: Int) {
        val categoryId = _categoryId
        if (categoryId.isEmpty()) {
            return
        }
        // Page 1 replaces the list through setData, and page 2 or later appends through addData.
        val isAppend = page > 1
        val request = CommonInterface.categoryVideo(categoryId, page)
        val response = request.parseSuspend<LiveRoomListModel>()
        // A failed or not-ok response leaves both the page holder and the data unchanged.
        if (response is FResult.Success && response.data.isOk()) {
            val list = response.data.list
            listState.pageHolder.onSuccess(isAppend)
                .setHasData(list)
                .setHasNextPage(response.data.hasNextPage())
                .update()

            if (isAppend) {
                listState.addData(list)
            } else {
                listState.setData(list)
            }
        }
    }

    override fun toString(): String {
        return super.toString() + " categoryId:${_categoryId}"
    }
}
