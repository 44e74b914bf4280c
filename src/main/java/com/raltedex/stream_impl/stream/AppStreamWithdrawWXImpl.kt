/*
 * Passes the withdraw request and its possibly null activity unchanged to
 * WXWithdrawHandler.withdraw, with no checks here; the stream tag is null.
 */
package com.raltedex.stream_impl.stream

import android.app.Activity
import com.raltedex.live.module_stream.AppStreamWithdrawWX
import com.raltedex.module_live.utils.WXWithdrawHandler
import com.sd.lib.stream.FStream

class AppStreamWithdrawWXImpl : AppStreamWithdrawWX {

    override fun apWithdrawWX(activity: Activity?) {
        WXWithdrawHandler.withdraw(activity)
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
