/*
 * Immutable screen state: category tabs loaded from the server, plus the index of the selected
 * tab.
 */
package com.raltedex.module_underage.main

import com.raltedex.live.module_model.common.LiveCategoryModel

data class UnderageMainUiState(

    /**
     * 选项卡
     */
    val tabs: List<LiveCategoryModel> = emptyList(),

    /**
     * 选中的选项卡位置
     */
    val selectedTabIndex: Int = 0,
)
