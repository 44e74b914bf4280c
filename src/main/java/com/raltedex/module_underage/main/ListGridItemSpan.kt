/*
 * Adapts a span lambda taking an index and a LiveRoomModel into the (scope, index) signature a
 * lazy grid calls, fetching the item from the list.
 */
package com.raltedex.module_underage.main

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.raltedex.live.model.LiveRoomModel

class ListGridItemSpan(
    private val span: LazyGridItemSpanScope.(index: Int, item: LiveRoomModel) -> GridItemSpan,
    private val items: List<LiveRoomModel>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan {
        // Indexes items directly, so the grid's item count must match the list size.
        return span.invoke(
            scope,
            i,
            items[i],
        )
    }
}
