/*
 * Runs a withdraw flow that fetches the user's binding state from the server and then guides the
 * user through whichever prerequisite is still missing. withdraw posts ctl=user_center and
 * act=withdraw_info. The reply fills the shared flags and then calls checkWithdraw, which handles
 * the first unmet step: WX authorization and binding, mobile binding, following the subscription
 * account, or a final notice. WX authorization passes openid and access_token to
 * requestWeiXinBinding, whose reply updates the flags and calls checkWithdraw again, so the steps
 * chain without another withdraw call. A busy flag blocks overlapping withdraw calls, and the
 * activity is held weakly because this object outlives any one screen.
 */
package com.raltedex.module_live.utils

import android.app.Activity
import com.raltedex.live.activity.LiveMobileBindActivity
import com.raltedex.live.common.CommonInterface
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse
import com.raltedex.live.module_model.http.BaseResponse
import com.raltedex.module_common.share.CommonOpenLoginSDK
import com.sd.lib.dialogview.impl.FDialogConfirmView
import com.sd.lib.http.impl.PostRequest
import com.sd.lib.utils.context.FClipboardUtil
import com.sd.lib.utils.context.FToast
import com.sd.lib.utils.extend.FDelayTask
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.lang.ref.WeakReference

object WXWithdrawHandler {
    /**
     * Held weakly so this singleton never keeps a finished screen alive. checkWithdraw reads it
     * after network and auth callbacks and stops quietly if the activity has been collected.
     */
    private var mActivity: WeakReference<Activity?>? = null
    private fun getActivity(): Activity? {
        return mActivity?.get()
    }

    /**
     * Set from server replies, where a value of 1 maps to true and any other value to false.
     * checkWithdraw reads these flags in the order WX, mobile, subscribe.
     */
    var mHasBindWX = false
    var mHasBindMobile = false
    var mHasSubscribe = false
    var mSubscriptionName: String = ""

    private var mIsBusy = false
    /**
     * Acts only on a real change. Setting true schedules mResetBusyTask with a 30 * 1000 delay,
     * and setting false cancels it, so a callback that never arrives cannot block withdraw past
     * that delay. A repeated true does not restart the timer.
     */
    internal fun setMIsBusy(isBusy: Boolean) {
        if (mIsBusy != isBusy) {
            mIsBusy = isBusy
            if (isBusy) {
                mResetBusyTask.runDelay(30 * 1000)
            } else {
                mResetBusyTask.removeDelay()
            }
        }
    }

    private val mResetBusyTask: FDelayTask = object : FDelayTask() {
        override fun onRun() {
            setMIsBusy(false)
        }
    }

    fun withdraw(activity: Activity?) {
        mActivity = WeakReference(activity)
        activity ?: return

        // Only withdraw checks the flag; checkWithdraw and the binding calls run whether or not it
        // is set.
        if (mIsBusy) {
            FToast.show("正在处理中")
            return
        }

        val request = PostRequest()
        val params = request.params
        params.put("ctl", "user_center")
        params.put("act", "withdraw_info")

        setMIsBusy(true)
        request.execute(object : AppRequestCallback<WithdrawInfoResponse>() {
            override fun onFinish() {
                super.onFinish()
                // Cleared before the result is examined, so a null or failed response still frees
                // the handler for the next withdraw.
                setMIsBusy(false)

                val actModel = actModel ?: return
                if (actModel.isOk) {
                    mHasBindWX = actModel.binding_wx == 1
                    mHasBindMobile = actModel.mobile_exist == 1
                    mHasSubscribe = actModel.subscribe == 1
                    mSubscriptionName = actModel.subscription
                    checkWithdraw()
                }
            }

            override fun onSuccess() {}
        })
    }

    internal fun checkWithdraw() {
        val activity = getActivity() ?: return
        // Each call handles only the first missing prerequisite. For example, if WX is bound but
        // the mobile is not, the mobile bind screen opens, and the subscribe step waits for a
        // later call.
        if (!mHasBindWX) {
            authorAndBindWX(activity)
        } else if (!mHasBindMobile) {
            LiveMobileBindActivity.show(activity, 3)
        } else if (!mHasSubscribe) {
            // The account name is copied so the user can paste it into search; an empty name is
            // copied and shown unchanged.
            FClipboardUtil.setText(mSubscriptionName)
            FToast.show("已复制公众号：$mSubscriptionName")
            showConfirmDialog(activity, "微信搜索并关注：“$mSubscriptionName”公众号领取红包")
        } else {
            showConfirmDialog(activity, "请前往公众号领取")
        }
    }

    private fun authorAndBindWX(activity: Activity) {
        setMIsBusy(true)
        CommonOpenLoginSDK.loginWx(activity, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {}

            override fun onComplete(
                share_media: SHARE_MEDIA?,
                i: Int,
                map: Map<String, String>?,
            ) {
                setMIsBusy(false)
                // A null map ends the flow, with the busy flag already cleared. Missing keys pass
                // null on to the binding request.
                if (map != null) {
                    val openid = map["openid"]
                    val accessToken = map["access_token"]
                    requestWeiXinBinding(openid, accessToken)
                }
            }

            override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                setMIsBusy(false)
            }

            override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                setMIsBusy(false)
            }
        })
    }

    /**
     * 微信绑定接口
     */
    internal fun requestWeiXinBinding(openid: String?, access_token: String?) {
        setMIsBusy(true)
        CommonInterface.requestBindingWz(
            openid, access_token,
            object : AppRequestCallback<Settings_mobile_bindingResponse>() {
                override fun onSuccess() {}

                override fun onFinish() {
                    super.onFinish()
                    setMIsBusy(false)

                    val actModel = actModel ?: return
                    if (actModel.isOk) {
                        mHasBindWX = actModel.binding_wx == 1
                        mHasBindMobile = actModel.mobile_exist == 1
                        mHasSubscribe = actModel.subscribe == 1
                        // Only a successful binding calls checkWithdraw again, which moves on to
                        // the mobile or subscribe step. mSubscriptionName keeps the value from the
                        // last withdraw_info reply.
                        if (mHasBindWX) checkWithdraw()
                    }
                }
            })
    }

    /**
     * Server reply to withdraw_info. The handler reads binding_wx, mobile_exist, subscribe and
     * subscription from it.
     */
    class WithdrawInfoResponse : BaseResponse() {
        var binding_alipay = 0
        var binding_wx = 0
        var mobile_exist = 0
        var refund_exist = 0
        var subscribe = 0
        var subscription = ""
    }

    /**
     * Shows an information dialog whose only label is the fixed confirm text; nothing runs on
     * confirm.
     */
    private fun showConfirmDialog(activity: Activity, content: String) {
        val view = FDialogConfirmView(activity).apply {
            setTextContent(content)
            setTextConfirm("知道了")
            setTextCancel(null)
        }
        view.dialoger.show()
    }
}
