/*
 * Renders a category's title as 15sp AppText; Content extends ColumnScope, so it can only be
 * called from within a Column's content.
 */
package com.raltedex.module_underage.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.raltedex.live.lib_common.compose.AppText
import com.raltedex.live.module_model.common.LiveCategoryModel

private class CategoryTabLabel(
    private val item: LiveCategoryModel
) {
    @Composable
    fun ColumnScope.Content() {
        AppText(
            text = item.title,
            fontSize = 15.sp,
        )
    }
}
