package com.raltedex.live.module.http

import com.raltedex.live.common.CommonInterface
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.live.module_model.common.response.UserInfoResponse
import com.raltedex.live.module_model.init.InitActModel
import com.raltedex.module_common.dao.InitActModelDao
import com.raltedex.testing.StandInServerRule
import com.sd.lib.result.FResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.raltedex.live.module.http.request.CommonInterface as KtCommonInterface

/**
 * Requests through the app's http layer (encrypted params, the app's cookie store) against the
 * stand-in server, replies parsed into the app's models.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleHttpTest {
    @get:Rule
    val server = StandInServerRule()

    /** The init reply reaches the callback as InitActModel, already stored for the next nodes. */
    @Test
    fun initReplyParsedAndStored() {
        server.store.config["sdkappid"] = 1400000123
        var model: InitActModel? = null
        var stored: InitActModel? = null
        CommonInterface.requestInit(object : AppRequestCallback<InitActModel>() {
            override fun onSuccess() {
                model = actModel
                stored = InitActModelDao.query()
            }

            override fun onError(e: Exception) = throw e
        })
        StandInServerRule.idleUntil { model != null }

        assertTrue(model!!.isOk)
        assertEquals("1400000123", model!!.sdkappid)
        assertEquals("1400000123", stored!!.sdkappid)
    }

    /** to_user_id travels only inside the AES requestData: the reply is that user's info. */
    @Test
    fun encryptedParamsReachServer() {
        val me = server.store.addUser("我")
        val other = server.store.addUser("主播")
        server.login(me)

        val result = runBlocking { KtCommonInterface.userInfo(other.user_id).parseSuspend(UserInfoResponse::class.java) }

        val response = (result as FResult.Success).data
        assertTrue(response.isOk)
        assertEquals("主播", response.user.nick_name)
    }
}
