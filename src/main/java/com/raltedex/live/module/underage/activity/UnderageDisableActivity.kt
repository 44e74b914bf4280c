/*
 * Screen for turning off teen mode with a password. onCreate reads the teen-mode config from
 * AppStreamTeenMode and closes at once if there is none. Otherwise it binds the layout, tracks
 * typed input in _password and wires the next button. bindData shows a tappable support message
 * that copies itself to the clipboard, and clickNext sends the disable request and reports success
 * back through AppStreamTeenMode.
 */
package com.raltedex.live.module.underage.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.raltedex.live.module.common.activity.BaseActivity
import com.raltedex.live.module.underage.R
import com.raltedex.live.module.underage.common.UnderageInterface
import com.raltedex.live.module.underage.databinding.UnderageActDisableBinding
import com.raltedex.live.module_model.common.TeenModel
import com.raltedex.live.module_model.http.BaseResponse
import com.raltedex.live.module_stream.AppStreamTeenMode
import com.sd.lib.libkt.ext.fActivityScope
import com.sd.lib.result.FResult
import com.sd.lib.span.utils.FSpanUtil
import com.sd.lib.systemui.statusbar.FStatusBar
import com.sd.lib.systemui.statusbar.FStatusBarUtils
import com.sd.lib.utils.context.FClipboardUtil
import com.sd.lib.utils.context.FToast

class UnderageDisableActivity : BaseActivity() {

    private lateinit var _binding: UnderageActDisableBinding
    /**
     * Latest text reported by the password view's callback; clickNext compares its length against
     * the view's itemCount.
     */
    private var _password: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = AppStreamTeenMode.default.config
        // Without a config there is nothing to bind, so the screen finishes before setContentView
        // and _binding stays uninitialized.
        if (config == null) {
            finish()
            return
        }

        setContentView(R.layout.underage_act_disable)
        FStatusBarUtils.setTransparent(this)

        _binding = UnderageActDisableBinding.bind(contentView)
        _binding.viewTitle.itemMiddle.textTop().text = "关闭青少年模式"

        _binding.viewPassword.setCallback { _password = it }
        _binding.tvNext.setOnClickListener { clickNext() }

        bindData(config)
    }

    private fun bindData(teen: TeenModel) {
        val kfMsg = teen.teen_mode_kf_msg
        // An empty support message hides the label with INVISIBLE, which keeps its layout space,
        // and skips the span setup entirely.
        if (kfMsg.isEmpty()) {
            _binding.tvForgetPassword.visibility = View.INVISIBLE
            return
        }

        _binding.tvForgetPassword.visibility = View.VISIBLE
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the pressed-state background behind the link.
        _binding.tvForgetPassword.movementMethod = LinkMovementMethod.getInstance()
        _binding.tvForgetPassword.highlightColor = Color.TRANSPARENT

        val ssb = SpannableStringBuilder()
        ssb.append("忘记密码？")

        FSpanUtil.appendSpan(
            ssb,
            "$kfMsg",
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.res_main_color)),
            object : ClickableSpan() {
                // Drops the default link underline so only the color span styles the message.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    FClipboardUtil.setText(kfMsg)
                    FToast.show("已复制")
                }
            },
        )
        _binding.tvForgetPassword.text = ssb
    }

    private fun clickNext() {
        val length = _password.length
        // Input shorter than itemCount is rejected before any request; for example, 3 characters
        // against an itemCount of 4 shows the prompt toast.
        if (length < _binding.viewPassword.itemCount) {
            FToast.show("请输入密码")
            return
        }

        // The request runs in a coroutine from fActivityScope, and parseSuspend suspends until the
        // response is parsed as BaseResponse.
        fActivityScope().launch {
            val request = UnderageInterface.disableTeenMode(_password)
            val result = request.parseSuspend(BaseResponse::class.java)
            // A failed request shows a failure toast. A non-ok response clears the input so the
            // code can be retyped.
            if (result is FResult.Success) {
                if (result.data.isOk) {
                    // Only an ok response notifies AppStreamTeenMode, and this method does not
                    // finish the activity itself.
                    AppStreamTeenMode.default.teenModeDisableSuccess()
                } else {
                    _binding.viewPassword.clear()
                }
            } else {
                FToast.show("关闭失败")
            }
        }
    }

    override fun onInitContentView(view: View) {
        super.onInitContentView(view)
        // Turns off fitsSystemWindows so content can draw under the status bar that onCreate made
        // transparent.
        view.fitsSystemWindows = false
    }

    override val statusBarBrightness: FStatusBar.Brightness
        get() = FStatusBar.Brightness.light

    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            // A null activity is ignored, so callers can pass an optional reference without
            // checking it first.
            if (activity == null) return
            activity.startActivity(Intent(activity, UnderageDisableActivity::class.java))
        }
    }
}
