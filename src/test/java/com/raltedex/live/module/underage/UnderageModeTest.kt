package com.raltedex.live.module.underage

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.raltedex.live.module.common.model.UserModel
import com.raltedex.live.module.underage.activity.UnderageDisableActivity
import com.raltedex.live.module.underage.activity.UnderagePasswordRepeatActivity
import com.raltedex.live.module.underage.activity.UnderagePasswordSetActivity
import com.raltedex.live.module.underage.activity.UnderageStateActivity
import com.raltedex.live.module.underage.common.ModuleUnderage
import com.raltedex.live.module_model.init.InitActModel
import com.raltedex.module_common.dao.InitActModelDao
import com.raltedex.module_common.dao.UserModelDao
import com.raltedex.module_main.activity.LiveMainActivity
import com.raltedex.module_underage.main.UnderageMainActivity
import com.raltedex.testing.AppTesting
import com.raltedex.testing.StandInServerRule
import com.sd.lib.passwordview.FPasswordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.Store

/**
 * Teen mode is switched on with a password typed twice and off with that password; the
 * check dialog lets the user on only with it.
 */
@RunWith(RobolectricTestRunner::class)
class UnderageModeTest {
    /**
     * Order 0 makes the server the outer rule, so it is set up before the Compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val server = StandInServerRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var user: Store.User

    @Before
    fun setUp() {
        user = server.store.addUser("小明")
        server.login(user)
        // The config value is wrapped under a teen_mode key and parsed as InitActModel, so only
        // that field of the local init model is filled.
        val teen = Gson().toJson(server.store.config["teen_mode"])
        InitActModelDao.insertOrUpdate(Gson().fromJson("{\"teen_mode\":$teen}", InitActModel::class.java))
    }

    private fun storeLocalUser() {
        // Kept out of setUp so tests can change the user's fields first and store the local copy
        // after.
        UserModelDao.insertOrUpdate(Gson().fromJson(Gson().toJson(user), UserModel::class.java))
    }

    /** The screen the last started intent opens, after checking its class. */
    private fun <T : Activity> next(clazz: Class<T>): T {
        // The queue is read from the application's shadow rather than one activity's, so the
        // caller needs no handle on the screen that started it.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(clazz.name, intent.component!!.className)
        return Robolectric.buildActivity(clazz, intent).setup().get()
    }

    private fun Activity.type(password: String) = requireViewById<FPasswordView>(R.id.view_password).setText(password)

    private fun Activity.click(id: Int) = requireViewById<TextView>(id).performClick()

    private fun assertNewTask(clazz: Class<*>) {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(clazz.name, intent.component!!.className)
        // Flags are compared with equality, so exactly these two, and no others, must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun enableWithPasswordTwice() {
        storeLocalUser()
        val state = Robolectric.buildActivity(UnderageStateActivity::class.java).setup().get()
        assertEquals("青少年模式未开启", state.requireViewById<TextView>(R.id.tv_title).text)
        AppTesting.screenshot(state.window.decorView, "teen_state")
        state.click(R.id.tv_btn)

        val set = next(UnderagePasswordSetActivity::class.java)
        AppTesting.screenshot(set.window.decorView, "teen_password_set")
        // Two digits are too few, so the screen refuses with a toast and stays.
        set.type("12")
        set.click(R.id.tv_next)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        set.type("1234")
        set.click(R.id.tv_next)

        val repeat = next(UnderagePasswordRepeatActivity::class.java)
        AppTesting.screenshot(repeat.window.decorView, "teen_password_repeat")
        // A second entry that differs from the first is refused with a mismatch toast.
        repeat.type("4321")
        repeat.click(R.id.tv_next)
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast())
        repeat.type("1234")
        repeat.click(R.id.tv_next)

        // Waits on the local model, which is written after the server accepts the change, then
        // confirms the server side under its lock.
        StandInServerRule.idleUntil { UserModelDao.query().user_open_teen_mode == 1 }
        synchronized(server.store) { assertEquals(1, user.user_open_teen_mode) }
        assertNewTask(UnderageMainActivity::class.java)
    }

    @Test
    fun disableFromTeenMainWithPassword() {
        // Set before storing, so the local copy and the same server user object both say teen mode
        // is on with password 1234.
        user.user_open_teen_mode = 1
        user.teen_password = "1234"
        storeLocalUser()
        ActivityScenario.launch(UnderageMainActivity::class.java)
        // The teen main screen is Compose, so its back button is found by content description, not
        // by view id.
        compose.onNodeWithContentDescription("返回").performClick()

        val disable = next(UnderageDisableActivity::class.java)
        AppTesting.screenshot(disable.window.decorView, "teen_disable")
        val password = disable.requireViewById<FPasswordView>(R.id.view_password)
        disable.type("0000")
        disable.click(R.id.tv_next)
        // A wrong password clears the field; waiting for the empty field marks the refusal, and
        // the server still has teen mode on.
        StandInServerRule.idleUntil { password.text.isEmpty() }
        synchronized(server.store) { assertEquals(1, user.user_open_teen_mode) }

        disable.type("1234")
        disable.click(R.id.tv_next)
        StandInServerRule.idleUntil { UserModelDao.query().user_open_teen_mode == 0 }
        synchronized(server.store) { assertEquals(0, user.user_open_teen_mode) }
        // Turning teen mode off restarts the app into the normal main screen.
        assertNewTask(LiveMainActivity::class.java)
    }

    @Test
    fun remindOpensStateAndCheckNeedsThePassword() {
        user.teen_password = "1234"
        storeLocalUser()
        // A plain activity stands as the current screen while the dialogs are shown, and the end
        // checks it was never finished.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ModuleUnderage.showUnderageRemindDialog()
        AppTesting.screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "teen_remind")
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_enter).performClick()
        // Only that the remind dialog opens the state screen is checked, so the screen is closed
        // at once.
        next(UnderageStateActivity::class.java).finish()

        ModuleUnderage.showUnderageCheckDialog()
        val check = ShadowDialog.getLatestDialog()
        AppTesting.screenshot(check.window!!.decorView, "teen_check")
        val button = check.requireViewById<TextView>(R.id.tv_btn)
        check.requireViewById<FPasswordView>(R.id.view_password).setText("0000")
        button.performClick()
        // A wrong password changes nothing visible, so the test lets 500 ms of wall-clock time
        // pass for any reply, then checks the dialog is still up.
        val sent = System.currentTimeMillis()
        StandInServerRule.idleUntil { System.currentTimeMillis() - sent > 500 }
        assertTrue(check.isShowing)
        check.requireViewById<FPasswordView>(R.id.view_password).setText("1234")
        button.performClick()
        // The right password closes the dialog, and the host activity underneath stays open.
        StandInServerRule.idleUntil { !check.isShowing }
        assertFalse(host.isFinishing)
    }
}
