/*
 * Initialization step that requests init data and advances the chain only on an ok response. On a
 * non-ok response it registers for ERetryInitSuccess and starts the shared retry handler, whose
 * event later advances the chain. On an error it first asks HostManager to find an available host,
 * then retries the same way. The request handler is held only while the request is in flight, so
 * cancelling can abort it. The observer is unregistered when the node finishes.
 */
package com.raltedex.module_init.node

import com.raltedex.live.common.CommonInterface
import com.raltedex.live.common.HostManager
import com.raltedex.live.module.common.event.ERetryInitSuccess
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.live.module_model.init.InitActModel
import com.raltedex.module_init.utils.RetryInitHandler
import com.sd.lib.eventbus.FEventObserver
import com.sd.lib.http.RequestHandler

class RequestInitNode : InitNode() {
    /**
     * Set in onRun and cleared in the callback's onFinish; null means there is no request to
     * cancel.
     */
    private var _requestHandler: RequestHandler? = null

    private val _eRetryInitSuccessObserver: FEventObserver<ERetryInitSuccess> =
        object : FEventObserver<ERetryInitSuccess>() {
            override fun onEvent(event: ERetryInitSuccess) {
                nextNode()
            }
        }

    override fun onRun() {
        super.onRun()
        _requestHandler = CommonInterface.requestInit(object : AppRequestCallback<InitActModel?>() {
            override fun onSuccess() {
                val actModel: InitActModel = actModel!!
                if (actModel.isOk()) {
                    nextNode()
                } else {
                    retryInit()
                }
            }

            override fun onError(e: Exception) {
                super.onError(e)
                HostManager.getInstance().findAvailableHost()
                retryInit()
            }

            override fun onFinish() {
                super.onFinish()
                _requestHandler = null
            }
        })
    }

    private fun retryInit() {
        _eRetryInitSuccessObserver.register()
        RetryInitHandler.getInstance().start()
    }

    override fun onCancel() {
        super.onCancel()
        if (_requestHandler != null) {
            _requestHandler!!.cancel()
        }
    }

    override fun onFinish() {
        super.onFinish()
        _eRetryInitSuccessObserver.unregister()
    }
}
