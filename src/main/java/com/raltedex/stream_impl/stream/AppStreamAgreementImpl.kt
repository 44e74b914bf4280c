/*
 * Decides whether the privacy agreement must be shown and records acceptance, both through a
 * version check on the "privacy_policy" key.
 */
package com.raltedex.stream_impl.stream

import com.raltedex.live.module_stream.AppStreamAgreement
import com.sd.lib.context.FContext
import com.sd.lib.stream.FStream
import com.sd.lib.utils.extend.FVersionCodeChecker

internal class AppStreamAgreementImpl : AppStreamAgreement {
    override fun shouldShowAgreement(): Boolean {
        val context = FContext.get()
        val result = FVersionCodeChecker(context).check("privacy_policy") ?: return false
        // A null check result means no prompt. Otherwise the prompt shows only for an upgrade from
        // old version 0, so an upgrade from any nonzero old version does not show it.
        return result.isUpgraded && result.oldVersion == 0L
    }

    override fun acceptAgreement() {
        val context = FContext.get()
        val result = FVersionCodeChecker(context).check("privacy_policy")
        // Committing the result is the only step here that records acceptance; a null result
        // records nothing.
        result?.commit()
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
