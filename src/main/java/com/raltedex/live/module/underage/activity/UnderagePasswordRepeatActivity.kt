/*
 * Second step of turning on teen mode: the user types the passcode again, and it is checked
 * against the one handed over from the setup screen before it goes to the server. start() puts the
 * first passcode into an intent extra, and onCreate closes the screen if that extra is missing or
 * empty. The password view's callback keeps the latest input in _password. clickNext checks that
 * input for length and equality, then sends enableTeenMode from a coroutine and reports success to
 * AppStreamTeenMode.
 */
package com.raltedex.live.module.underage.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.raltedex.live.module.common.activity.BaseActivity
import com.raltedex.live.module.underage.R
import com.raltedex.live.module.underage.common.UnderageInterface
import com.raltedex.live.module.underage.databinding.UnderageActPasswordRepeatBinding
import com.raltedex.live.module_model.http.BaseResponse
import com.raltedex.live.module_stream.AppStreamTeenMode
import com.sd.lib.libkt.ext.fActivityScope
import com.sd.lib.result.FResult
import com.sd.lib.systemui.statusbar.FStatusBar
import com.sd.lib.systemui.statusbar.FStatusBarUtils
import com.sd.lib.utils.context.FToast

/**
 * 再次输入密码
 */
class UnderagePasswordRepeatActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent. A missing extra becomes an empty string, which
     * onCreate treats as invalid.
     */
    private val _lastPassword by lazy { intent?.getStringExtra(EXTRA_LAST_PASSWORD).orEmpty() }

    private lateinit var _binding: UnderageActPasswordRepeatBinding
    /**
     * Starts empty, so tapping next before typing anything fails the length check in clickNext.
     */
    private var _password: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning before setContentView leaves _binding uninitialized, so nothing after this
        // guard may run for an invalid launch.
        if (_lastPassword.isEmpty()) {
            this.finish()
            return
        }
        setContentView(R.layout.underage_act_password_repeat)
        FStatusBarUtils.setTransparent(this)
        _binding = UnderageActPasswordRepeatBinding.bind(contentView)

        _binding.viewTitle.itemMiddle.textTop().text = "开启青少年模式"
        _binding.viewPassword.setCallback { password ->
            _password = password
        }
        _binding.tvNext.setOnClickListener {
            clickNext()
        }
    }

    private fun clickNext() {
        val password = _password
        // The input must fill every cell of the password view. For example, with 4 cells "123" is
        // rejected and "1234" moves on to the match check.
        if (password.length < _binding.viewPassword.itemCount) {
            FToast.show("请输入密码")
            return
        }
        // Both checks run before any network call, so a mismatch never reaches the server.
        if (password != _lastPassword) {
            FToast.show("两次密码不一致")
            return
        }
        // The request runs in the coroutine scope that fActivityScope returns for this activity,
        // and the result is handled on return from parseSuspend.
        fActivityScope(this).launch {
            val request = UnderageInterface.enableTeenMode(password)
            val response = request.parseSuspend(BaseResponse::class.java)
            // Teen mode is reported enabled only when the request succeeds and the server answer
            // isOk. Every other outcome shows a failure toast.
            if (response is FResult.Success && response.data.isOk) {
                AppStreamTeenMode.default.teenModeEnableSuccess()
            } else {
                FToast.show("开启失败")
            }
        }
    }

    override fun onInitContentView(view: View) {
        super.onInitContentView(view)
        // Turning off fitsSystemWindows lets the content extend under the status bar made
        // transparent in onCreate.
        view.fitsSystemWindows = false
    }

    override val statusBarBrightness: FStatusBar.Brightness
        get() = FStatusBar.Brightness.light

    companion object {
        private const val EXTRA_LAST_PASSWORD = "extra_last_password"

        @JvmStatic
        fun start(activity: Activity?, password: String?) {
            if (activity == null) return
            // An empty passcode throws here, while a null activity just returns. This keeps
            // onCreate's empty-extra guard from being reached through this entry point.
            if (password.isNullOrEmpty()) {
                throw IllegalArgumentException("Password is null or empty.")
            }
            val intent = Intent(activity, UnderagePasswordRepeatActivity::class.java)
            intent.putExtra(EXTRA_LAST_PASSWORD, password)
            activity.startActivity(intent)
        }
    }
}
