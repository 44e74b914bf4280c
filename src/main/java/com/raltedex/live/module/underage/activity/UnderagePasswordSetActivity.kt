/*
 * First step of turning on teen mode: the user enters a new passcode. The password view's callback
 * stores each change in _password. The next button passes the value on to
 * UnderagePasswordRepeatActivity only when every cell of the view is filled. No passcode is sent
 * to the server from this screen.
 */
package com.raltedex.live.module.underage.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.raltedex.live.module.common.activity.BaseActivity
import com.raltedex.live.module.underage.R
import com.raltedex.live.module.underage.databinding.UnderageActPasswordSetBinding
import com.sd.lib.systemui.statusbar.FStatusBar
import com.sd.lib.systemui.statusbar.FStatusBarUtils
import com.sd.lib.utils.context.FToast

/**
 * 设置密码
 */
class UnderagePasswordSetActivity : BaseActivity() {

    private lateinit var _binding: UnderageActPasswordSetBinding
    /**
     * Replaced wholesale by each callback from the password view. It is empty until the first
     * input.
     */
    private var _password: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.underage_act_password_set)
        FStatusBarUtils.setTransparent(this)
        _binding = UnderageActPasswordSetBinding.bind(contentView)

        _binding.viewTitle.itemMiddle.textTop().text = "开启青少年模式"
        _binding.viewPassword.setCallback { password ->
            _password = password
        }
        _binding.tvNext.setOnClickListener {
            clickNext()
        }
    }

    private fun clickNext() {
        val count = _binding.viewPassword.itemCount
        val length = _password.length

        // A shorter input than the cell count shows a toast. For example, with 6 cells a
        // 5-character entry stops here.
        if (length < count) {
            FToast.show("请输入密码")
            return
        }
        // The passcode is known to be non-empty at this point, so the repeat screen's start() will
        // not throw.
        UnderagePasswordRepeatActivity.start(activity, _password)
    }

    override fun onInitContentView(view: View) {
        super.onInitContentView(view)
        view.fitsSystemWindows = false
    }

    override val statusBarBrightness: FStatusBar.Brightness
        get() = FStatusBar.Brightness.light

    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, UnderagePasswordSetActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
