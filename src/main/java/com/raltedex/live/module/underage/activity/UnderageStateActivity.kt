/*
 * Shows whether teen mode is on, with explanatory text taken from the config held by
 * AppStreamTeenMode. It sends the user either to the disable screen or to the password-setting
 * flow. The config and the enabled flag are read once in onCreate. Within this class, updateState
 * is called only from there, so the screen reflects the state at creation.
 */
package com.raltedex.live.module.underage.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.raltedex.live.module.common.activity.BaseActivity
import com.raltedex.live.module.underage.R
import com.raltedex.live.module.underage.databinding.UnderageActStateBinding
import com.raltedex.live.module_model.common.TeenModel
import com.raltedex.live.module_stream.AppStreamTeenMode
import com.sd.lib.systemui.statusbar.FStatusBar
import com.sd.lib.systemui.statusbar.FStatusBarUtils

/**
 * 开关(青少年模式已开启、未开启)
 */
class UnderageStateActivity : BaseActivity() {

    private lateinit var _binding: UnderageActStateBinding

    /**
     * Set only from a non-null config in onCreate, so updateState can read it without a null
     * check.
     */
    private lateinit var _teenModel: TeenModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = AppStreamTeenMode.default.config
        // Without a config there is no text to show, so the screen closes before any layout is
        // set.
        if (config == null) {
            this.finish()
            return
        } else {
            _teenModel = config
        }

        setContentView(R.layout.underage_act_state)
        FStatusBarUtils.setTransparent(this)
        _binding = UnderageActStateBinding.bind(contentView)
        updateState(AppStreamTeenMode.default.isTeenModeEnabled())
    }

    /**
     * Each branch sets the title, the content text from the matching config field and the button.
     * Reassigning the click listener replaces any earlier one, so the button has one target at a
     * time.
     */
    private fun updateState(isTeenModeEnabled: Boolean) {
        if (isTeenModeEnabled) {
            _binding.tvTitle.text = "青少年模式已开启"
            _binding.tvContent.text = TeenModel.formatText(_teenModel.teen_mode_unseal_text)
            _binding.tvBtn.let {
                it.text = "关闭青少年模式"
                it.setOnClickListener {
                    // When enabled, the button leads to UnderageDisableActivity.
                    UnderageDisableActivity.start(this)
                }
            }
        } else {
            _binding.tvTitle.text = "青少年模式未开启"
            _binding.tvContent.text = TeenModel.formatText(_teenModel.teen_mode_not_unseal_text)
            _binding.tvBtn.let {
                it.text = "开启青少年模式"
                it.setOnClickListener {
                    // When disabled, the button starts the set-then-repeat passcode flow.
                    UnderagePasswordSetActivity.start(this)
                }
            }
        }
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
            // A null activity is ignored and nothing is started.
            if (activity == null) return
            val intent = Intent(activity, UnderageStateActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
