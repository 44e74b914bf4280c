/*
 * Seeds the server with two categories and one room in each, then launches the teen main activity
 * and drives its Compose UI. Selecting a tab switches the grid. A pull followed by 300 ms of
 * looper time refetches the grid and brings in a room added afterwards. Tapping a room only opens
 * a dialog whose text the test collects.
 */
package com.raltedex.module_underage.main

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import com.raltedex.testing.StandInServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The teen main list shows the server's categories as tabs and each category's rooms in a
 * grid; a pull refreshes it and a tap on a room only tells that rooms are closed in teen mode.
 */
@RunWith(RobolectricTestRunner::class)
class UnderageMainActivityTest {
    /**
     * Order 0 is the outer rule, so the server is up before the Compose rule starts and stays up
     * until it ends.
     */
    @get:Rule(order = 0)
    val server = StandInServerRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) {
        // Polls for up to 10 000 ms until any node, merged or not, carries the text.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun tabsGridRefreshAndTap() {
        val store = server.store
        // The category list in the server config becomes the tabs, and the ids 1 and 2 tie each
        // tab to its rooms.
        store.config["video_classified"] = listOf(
            mapOf("classified_id" to 1, "title" to "热门"),
            mapOf("classified_id" to 2, "title" to "才艺"),
        )
        val anchor = store.addUser("主播")
        store.addRoom(anchor, 1, "唱歌房")
        store.addRoom(anchor, 2, "跳舞房")

        ActivityScenario.launch(UnderageMainActivity::class.java)
        waitForText("唱歌房")
        // Only the first tab's category is shown at first.
        assertTrue(compose.onAllNodesWithText("跳舞房").fetchSemanticsNodes().isEmpty())

        compose.onNodeWithText("才艺").performClick()
        waitForText("跳舞房")

        // Locks the store because the server's threads read it while the app runs.
        synchronized(store) { store.addRoom(anchor, 2, "画画房") }
        compose.onNodeWithText("跳舞房").performTouchInput { swipeDown() }
        // the refresh starts after a 300 ms delay on the main looper
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        waitForText("画画房")

        compose.onNodeWithText("画画房").performClick()
        compose.waitForIdle()
        // The latest dialog is the one that the room tap opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("直播间暂无。"))
    }

    /**
     * Collects texts depth first, hidden views included. A TextView's own children are not
     * searched.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
