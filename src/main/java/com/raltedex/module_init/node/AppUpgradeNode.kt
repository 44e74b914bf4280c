/*
 * Initialization step that runs the upgrade check and holds the chain until the check calls back.
 */
package com.raltedex.module_init.node

import com.raltedex.module_common.upgrade.AppUpgradeHelper
import com.sd.lib.context.FContext

class AppUpgradeNode : InitNode() {
    override fun onRun() {
        super.onRun()

        AppUpgradeHelper(FContext.get()).check(0, object : AppUpgradeHelper.InterceptCallback {
            // Only this callback advances the chain.
            override fun onGeneral() {
                nextNode()
            }
        })
    }
}
