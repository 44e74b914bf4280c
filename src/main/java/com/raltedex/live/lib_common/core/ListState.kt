/*
 * Keeps a mutable backing list and exposes it, with refresh, load-more, has-more and result flags,
 * as one ListUiState StateFlow. Every data edit goes through modifyData, which holds a Mutex, runs
 * the edit on Dispatchers.IO and publishes a copied snapshot only when the edit reports a change.
 * Flag setters update the state directly. The page holder pushes hasNextPage() into hasMore on
 * each update.
 */
package com.raltedex.live.lib_common.core

import com.sd.lib.holder.page.FPageHolder
import com.sd.lib.result.FResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ListState<D> {
    internal val _list: MutableList<D> = mutableListOf()

    private val _mutex = Mutex()
    private val _uiState = MutableStateFlow(ListUiState<D>())
    val uiState: StateFlow<ListUiState<D>> = _uiState.asStateFlow()

    val pageHolder = object : FPageHolder() {
        override fun onUpdate() {
            super.onUpdate()
            setHasMore(hasNextPage())
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        _uiState.update { it.copy(isRefreshing = isRefreshing) }
    }

    fun setLoadingMore(isLoadingMore: Boolean) {
        _uiState.update { it.copy(isLoadingMore = isLoadingMore) }
    }

    fun setHasMore(hasMore: Boolean) {
        _uiState.update { it.copy(hasMore = hasMore) }
    }

    /**
     * Applied only while the list is empty, so loaded data is never hidden behind a loading or
     * error result.
     */
    fun setDataResult(result: FResult<Unit>) {
        if (_list.isEmpty()) {
            _uiState.update { it.copy(dataResult = result) }
        }
    }

    suspend fun setData(list: List<D>) {
        // Runs before the replace, so success is recorded only if the list was empty beforehand.
        setDataResult(FResult.success(Unit))
        modifyData {
            it.clear()
            it.addAll(list)
            true
        }
    }

    suspend fun addData(
        list: List<D>,
        distinctAll: Boolean = false,
        distinct: ((old: D, new: D) -> Boolean)? = null,
    ) {
        // An empty batch returns without locking or publishing.
        if (list.isEmpty()) return

        modifyData { mutable ->
            if (distinct != null) {
                mutable.removeWith(distinctAll) { old ->
                    list.any { distinct(old, it) }
                }
            }
            mutable.addAll(list)
        }
    }

    suspend fun updateData(
        all: Boolean = false,
        modify: (D) -> D?,
    ) {
        modifyData { mutable ->
            var changed = false
            val remove = mutableListOf<Int>()
            for ((index, old) in mutable.withIndex()) {
                // Null removes the item, another instance replaces it and the same instance keeps
                // it; without all, the loop stops after the first change.
                val new = modify(old)
                if (new == null) {
                    changed = true
                    remove.add(index)
                } else if (new !== old) {
                    changed = true
                    mutable[index] = new
                }
                if (changed && !all) {
                    break
                }
            }
            // Remove from the highest index down so earlier removals don't shift later indices
            remove.asReversed().forEach {
                mutable.removeAt(it)
            }
            changed
        }
    }

    suspend fun removeData(
        all: Boolean = false,
        predicate: (D) -> Boolean,
    ) {
        modifyData { mutable ->
            mutable.removeWith(all, predicate)
        }
    }

    /**
     * [modify]方法会在IO线程中执行，修改是否生效由[modify]方法的返回值唯一判定
     */
    suspend fun modifyData(modify: (MutableList<D>) -> Boolean) {
        // The lock serialises edits, so snapshots are published in edit order.
        _mutex.withLock {
            val effected = withContext(Dispatchers.IO) {
                if (modify(_list)) {
                    // Publishes a copy so later edits to _list never leak into emitted state.
                    _list.toList()
                } else {
                    null
                }
            }

            if (effected != null) {
                _uiState.update { it.copy(data = effected) }
            }
        }
    }
}

/**
 * Removes the first match, or every match when all is true, and returns whether anything was
 * removed.
 */
private fun <T> MutableList<T>.removeWith(
    all: Boolean = false,
    predicate: (T) -> Boolean,
): Boolean {
    val iterator = iterator()
    var changed = false
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            changed = true
            iterator.remove()
            if (!all) {
                break
            }
        }
    }
    return changed
}
