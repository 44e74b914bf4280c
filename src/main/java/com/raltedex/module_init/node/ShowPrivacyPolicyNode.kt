/*
 * Initialization step that shows the privacy policy dialog when the stored agreement says it is
 * needed. With no current activity, or no dialog needed, it advances at once. Otherwise the chain
 * waits on the user: accepting records the agreement and advances, while rejecting exits the app
 * without advancing.
 */
package com.raltedex.module_init.node

import android.app.Activity
import com.raltedex.live.module.log.AppLogger
import com.raltedex.live.module_stream.AppStreamAgreement
import com.raltedex.module_common.app.App
import com.raltedex.module_init.dialog.PrivacyPolicyDialog
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.libcore.utils.FActivityStack

class ShowPrivacyPolicyNode : InitNode() {
    override fun onRun() {
        super.onRun()
        // The last activity on the stack hosts the dialog.
        val activity = FActivityStack.getInstance().getLastActivity()
        if (activity == null) {
            nextNode()
            return
        }
        // A true result means the dialog callbacks now decide whether the chain advances.
        if (!showPrivacyPolicy(activity)) {
            nextNode()
        }
    }

    /**
     * Returns true only when the dialog was shown; false leaves advancing to the caller.
     */
    private fun showPrivacyPolicy(activity: Activity): Boolean {
        val streamAgreement: AppStreamAgreement = AppStreamAgreement.default
        if (streamAgreement.shouldShowAgreement()) {
            val dialog = PrivacyPolicyDialog(activity)
            dialog.callback = object : PrivacyPolicyDialog.Callback {
                override fun onClickAccept() {
                    FLogger.get(AppLogger::class.java).info(
                        FLogBuilder().clazz(ShowPrivacyPolicyNode::class.java).add("showPrivacyPolicy onClickAccept")
                            .toString()
                    )
                    dialog.dismiss()
                    AppStreamAgreement.default.acceptAgreement()
                    nextNode()
                }

                override fun onClickReject() {
                    FLogger.get(AppLogger::class.java).info(
                        FLogBuilder().clazz(ShowPrivacyPolicyNode::class.java).add("showPrivacyPolicy onClickReject")
                            .toString()
                    )
                    dialog.dismiss()
                    // The chain is not advanced here; the app exits instead.
                    App.getApplication().exitApp()
                }
            }
            dialog.show()
            FLogger.get(AppLogger::class.java).info(
                FLogBuilder().clazz(ShowPrivacyPolicyNode::class.java).add("showPrivacyPolicy").toString()
            )
            return true
        }
        return false
    }
}
