package com.raltedex.live.lib_common.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.math.abs

/**
 * 记录分页里每一页的 ViewModel，清除距当前页较远的 ViewModel
 */
class ViewModelContainer : ViewModel() {
    private class Item(val page: Int, val store: ViewModelStore)

    private val _items = mutableMapOf<Class<out ViewModel>, MutableMap<String, Item>>()

    /**
     * 记录第 [page] 页的 ViewModel，它在 [owner] 里的 key 为 [transformKey] 的结果
     */
    fun addKey(clazz: Class<out ViewModel>, key: String, page: Int, owner: ViewModelStoreOwner) {
        _items.getOrPut(clazz) { mutableMapOf() }[transformKey(clazz, key)] = Item(page, owner.viewModelStore)
    }

    /**
     * 只保留离 [currentPage] 最近的 [maxSize] 个 [clazz] 的 ViewModel，其余的清除；
     * 保留下来的只有当前页处于激活状态
     */
    fun removeFartherKey(clazz: Class<out ViewModel>, maxSize: Int, currentPage: Int) {
        val items = _items[clazz] ?: return
        items.entries.sortedBy { abs(it.value.page - currentPage) }
            .drop(maxSize.coerceAtLeast(0))
            .forEach { (key, item) ->
                items.remove(key)
                // Putting a placeholder under the key clears the old view model; the page's
                // viewModel(key) call replaces the placeholder when the page comes back.
                item.store.put(key, Removed())
            }
        items.forEach { (key, item) ->
            (item.store[key] as? BaseViewModel<*>)?.setActive(item.page == currentPage)
        }
    }

    inline fun <reified VM : ViewModel> removeFartherPage(currentPage: Int, maxSize: Int) {
        removeFartherKey(VM::class.java, maxSize, currentPage)
    }

    private class Removed : ViewModel()

    companion object {
        fun transformKey(clazz: Class<out ViewModel>, key: String): String {
            return "${clazz.name}:${key}"
        }
    }
}
