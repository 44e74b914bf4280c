/*
 * Commands that the underage main screen's view model accepts from its UI.
 */
package com.raltedex.module_underage.main

sealed class UnderageMainIntent {

    /**
     * 切换选中的tab
     */
    data class SelectTabIndex(val index: Int) : UnderageMainIntent()
}
