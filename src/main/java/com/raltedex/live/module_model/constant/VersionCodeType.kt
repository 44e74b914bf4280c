/*
 * Holds string key constants for version codes; the one key is for the privacy policy.
 */
package com.raltedex.live.module_model.constant

object VersionCodeType {
    /**
     * 隐私条款
     */
    const val PRIVACY_POLICY = "privacy_policy"


}
