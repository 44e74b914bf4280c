package com.raltedex.live.lib_common.core

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

/** The teen list pager keeps the view models of the pages near the current one, only that page active. */
class ViewModelContainerTest {
    class PageVM : BaseViewModel<Unit>() {
        var cleared = false
        override suspend fun handleIntent(intent: Unit) {}
        override suspend fun refreshDataImpl() {}
        override fun onCleared() {
            cleared = true
        }
    }

    @Test
    fun removeFartherPageKeepsTheNearestPages() {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        val provider = ViewModelProvider(owner)
        val container = ViewModelContainer()
        val vms = (0..7).map { page ->
            container.addKey(PageVM::class.java, "c$page", page, owner)
            provider[ViewModelContainer.transformKey(PageVM::class.java, "c$page"), PageVM::class.java]
        }

        container.removeFartherPage<PageVM>(3, 5)

        assertEquals(listOf(0, 6, 7), vms.indices.filter { vms[it].cleared })
        assertEquals(listOf(3), vms.indices.filter { !vms[it].cleared && vms[it].isActive })
        // a removed page gets a new view model when it comes back
        assertNotSame(vms[0], provider[ViewModelContainer.transformKey(PageVM::class.java, "c0"), PageVM::class.java])
    }
}
