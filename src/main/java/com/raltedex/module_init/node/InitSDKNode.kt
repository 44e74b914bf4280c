/*
 * Synchronous initialization step: it registers the application's network receiver, initializes
 * the SDK manager with the FContext context, then advances the chain at once.
 */
package com.raltedex.module_init.node

import android.content.Context
import com.raltedex.module_common.app.App
import com.raltedex.module_common.utils.AppSDKManager
import com.sd.lib.context.FContext

class InitSDKNode : InitNode() {
    override fun onRun() {
        super.onRun()
        App.getApplication().registerNetworkReceiver()
        val context: Context = FContext.get()
        AppSDKManager.init(context)
        nextNode()
    }
}
