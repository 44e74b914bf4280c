/*
 * Fills a lazy grid with one padded, clickable AppCard per LiveRoomModel, each showing
 * ListItemView and passing its model to clickItem when tapped. invoke forwards the held list to
 * the private items helper, which registers every entry in one items call keyed by room_id and
 * always tagged with the single content type "item".
 */
package com.raltedex.module_underage.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.raltedex.live.lib_common.compose.AppCard
import com.raltedex.live.model.LiveRoomModel

private class ListViewGridContent(
    private val list: List<LiveRoomModel>,
    private val clickItem: (LiveRoomModel) -> Unit,
) : (LazyGridScope) -> Unit {

    private fun items(
        lazyGridScope: LazyGridScope,
        items: List<LiveRoomModel>,
    ) {
        with(lazyGridScope) {
            // room_id must be unique within the list, since lazy grids reject duplicate keys; a
            // stable key also lets item state follow its room when the list is reordered.
            items(
                count = items.size,
                key = {
                    items[it].room_id
                },
                contentType = {
                    when (items[it]) {
                        else -> {
                            "item"
                        }
                    }
                },
            ) {
                // The model is captured per cell, so each click lambda sends its own room rather
                // than one looked up later by index.
                items[it].let { item ->
                    AppCard(
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable {
                                clickItem(item)
                            }
                    ) {
                        ListItemView(model = item)
                    }
                }
            }
        }
    }

    override fun invoke(lazyGridScope: LazyGridScope) {
        items(
            lazyGridScope = lazyGridScope,
            items = list,
        )
    }
}
