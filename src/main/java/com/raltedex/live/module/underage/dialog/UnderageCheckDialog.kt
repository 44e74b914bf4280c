/*
 * Shows a modal dialog that stays up until the server accepts a full-length teen-mode password.
 * Each change in viewPassword is copied into _password, and the button is enabled only when every
 * slot is filled. Pressing the button sends checkPassword through _mutator, and the dialog
 * dismisses only on a successful, isOk response. show() fills the text from the AppStreamTeenMode
 * config and does nothing if no config is loaded. onStop clears the entered input.
 */
package com.raltedex.live.module.underage.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.raltedex.live.module.underage.R
import com.raltedex.live.module.underage.common.UnderageInterface
import com.raltedex.live.module.underage.databinding.UnderageDialogCheckBinding
import com.raltedex.live.module_model.common.TeenModel
import com.raltedex.live.module_model.http.BaseResponse
import com.raltedex.live.module_stream.AppStreamTeenMode
import com.sd.lib.dialog.impl.FDialog
import com.sd.lib.libkt.ext.fActivityScope
import com.sd.lib.mutator.FScopeMutator
import com.sd.lib.result.FResult
import com.sd.lib.span.utils.FSpanUtil
import com.sd.lib.utils.context.FClipboardUtil
import com.sd.lib.utils.context.FToast

class UnderageCheckDialog(activity: Activity) : FDialog(activity) {

    private val _binding: UnderageDialogCheckBinding
    private var _password: String = ""

    override fun onStop() {
        super.onStop()
        // Because the input is cleared on stop, a dialog that is shown again starts empty.
        _binding.viewPassword.clear()
    }

    init {
        setPadding(0, 0, 0, 0)
        // Since it is not cancelable, back presses and outside taps cannot close it. Only a passed
        // check dismisses it.
        setCancelable(false)
        setContentView(R.layout.underage_dialog_check)
        _binding = UnderageDialogCheckBinding.bind(contentView!!)

        _binding.viewPassword.setCallback {
            _password = it
            // For example, with itemCount 4, three characters keep the button disabled and the
            // fourth enables it.
            _binding.tvBtn.isEnabled = (it.length == _binding.viewPassword.itemCount)
        }

        _binding.tvBtn.setOnClickListener {
            checkPassword()
        }
    }

    override fun show() {
        // If no config is loaded, the method returns without showing the dialog.
        val teen = AppStreamTeenMode.default.config ?: return
        bindData(teen)
        super.show()
    }

    private fun bindData(teen: TeenModel) {
        _binding.tvContent.text = TeenModel.formatText(teen.teen_mode_check_text)

        val builder = SpannableStringBuilder()

        // 点击复制
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping the blue contact text copies teen_mode_kf_msg to the clipboard.
                FClipboardUtil.setText(teen.teen_mode_kf_msg)
                FToast.show("已复制")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        builder.append("忘记了？")
        FSpanUtil.appendSpan(
            builder, teen.teen_mode_kf_msg,
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)),
            clickSpan
        )

        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the press color.
        _binding.tvForgetPassword.movementMethod = LinkMovementMethod.getInstance()
        _binding.tvForgetPassword.highlightColor = Color.TRANSPARENT
        _binding.tvForgetPassword.text = builder
    }

    /**
     * 校验密码
     */
    private fun checkPassword() {
        val password = _password
        // This guards against an empty entry, even though the button stays disabled until the
        // input is full.
        if (password.isEmpty()) {
            FToast.show("请输入密码")
            return
        }

        _mutator.launchMutate {
            val result = UnderageInterface.checkPassword(password)
                .parseSuspend(BaseResponse::class.java)
            // A failed request or a response that is not ok leaves the dialog open.
            if (result is FResult.Success && result.data.isOk) {
                dismiss()
            }
        }
    }

    /**
     * The activity's scope runs the coroutine on the main thread, so dismiss() is called there,
     * and cancels a running check when the activity is destroyed.
     */
    private val _mutator: FScopeMutator by lazy { FScopeMutator(fActivityScope(activity)) }
}
