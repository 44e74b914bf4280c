/*
 * Binds one tab index to a selection callback, passing it on each invoke.
 */
package com.raltedex.module_underage.main

private class CategoryTabSelected(
    private val onTabSelected: (index: Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onTabSelected(index)
    }
}
