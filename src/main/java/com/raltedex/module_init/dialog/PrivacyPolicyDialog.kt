/*
 * Shows a non-cancelable consent dialog whose text links to the user agreement and privacy policy.
 * init binds the layout, caps its height and wires the two buttons. onCreate builds the styled
 * text, taking link titles from the stored InitActModel or falling back to fixed titles. Button
 * clicks go only to the external callback; the dialog itself never dismisses, so the callback's
 * owner decides what happens next.
 */
package com.raltedex.module_init.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.raltedex.live.R
import com.raltedex.live.databinding.DialogPrivacyPolicyBinding
import com.raltedex.live.module_model.init.InitActModel
import com.raltedex.live.module_stream.AppStreamPageLauncher
import com.raltedex.module_common.dao.InitActModelDao
import com.sd.lib.dialog.impl.FDialog
import com.sd.lib.span.utils.FSpanUtil
import com.sd.lib.utils.context.FResUtil

class PrivacyPolicyDialog(activity: Activity) : FDialog(activity),
    View.OnClickListener {

    /**
     * Bound once in init to the inflated content view; onCreate and onClick rely on it existing.
     */
    private val _binding: DialogPrivacyPolicyBinding

    init {
        // Back and outside touches cannot close the dialog, so only the two buttons act.
        setCancelable(false)
        setContentView(R.layout.dialog_privacy_policy)
        _binding = DialogPrivacyPolicyBinding.bind(contentView!!)

        // Caps the content at 70% of screen height, for example a 2000 px screen gives 1400f and a
        // max height of 1400.
        val maxHeight = FResUtil.getScreenHeight() * 0.7f
        _binding.maxSizeLayout.setMaxHeight(maxHeight.toInt())

        _binding.tvCancel.setOnClickListener(this)
        _binding.tvConfirm.setOnClickListener(this)
    }

    override fun onCreate() {
        super.onCreate()

        // May be null, in which case both titles below use their defaults.
        val initModel: InitActModel? = InitActModelDao.query()

        val builder = SpannableStringBuilder()
        builder.append("欢迎使用")
            .append(context.getString(R.string.app_name))
            .append("，请您充分阅读并理解")

        //用户协议
        run {
            // run on a nullable String lets isNullOrEmpty cover a null model, a null title and an
            // empty title alike, all giving the default.
            val title = initModel?.user_agreement_title.run {
                if (isNullOrEmpty()) "《用户协议》" else this
            }

            FSpanUtil.appendSpan(builder, title, ForegroundColorSpan(context.resources.getColor(R.color.res_main_color)), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppStreamPageLauncher.default.openUserAgreement(ownerActivity)
                }
            })
        }

        // 拼接
        builder.append("和")

        //隐私政策
        run {
            val title = initModel?.privacy_title.run {
                if (isNullOrEmpty()) "《隐私政策》" else this
            }

            FSpanUtil.appendSpan(builder, title, ForegroundColorSpan(context.resources.getColor(R.color.res_main_color)), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppStreamPageLauncher.default.openPrivacyPolicy(ownerActivity)
                }
            })
        }

        // 后面的信息
        builder.append("，如您同意，请点击\"同意\"并接受我们的服务，感谢您的信任！")
        // Two newlines leave one blank line before the extra policy text.
        builder.append("\n").append("\n")
        builder.append(context.getString(R.string.privacy_policy_info))
        // Built in onCreate rather than init, so the titles come from the model stored when the
        // dialog is created.
        _binding.tvContent.text = builder
    }

    /**
     * Views are matched by reference; with no callback set, a click does nothing and the dialog
     * stays open.
     */
    override fun onClick(v: View?) {
        if (v == _binding.tvCancel) {
            callback?.onClickReject()
        } else if (v == _binding.tvConfirm) {
            callback?.onClickAccept()
        }
    }

    /**
     * Read at click time, so it can be set any time before the user taps a button.
     */
    var callback: Callback? = null

    interface Callback {
        /**
         * 点击同意
         */
        fun onClickAccept()

        /**
         * 点击拒绝
         */
        fun onClickReject()
    }
}
