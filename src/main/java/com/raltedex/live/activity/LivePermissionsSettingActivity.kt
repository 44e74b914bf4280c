/*
 * Builds a privacy settings screen. The album, camera, microphone, other and location rows each
 * open the system app-details page for this package. A switch keeps the clipboard preference in
 * the disk cache. The withdrawal row asks for confirmation, then deletes the stored privacy-policy
 * entry and logs out and exits the app. onCreate must bind the views before any click arrives,
 * because onClick tells the rows apart by comparing the clicked view with the bound views.
 */
package com.raltedex.live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.raltedex.live.R
import com.raltedex.live.databinding.ActLivePermissionsSettingBinding
import com.raltedex.live.module.common.activity.BaseActivity
import com.raltedex.module_common.app.App
import com.sd.lib.cache.FCache
import com.sd.lib.context.FContext
import com.sd.lib.dialogview.DialogConfirmView
import com.sd.lib.dialogview.impl.FDialogConfirmView
import com.sd.lib.systemui.statusbar.FStatusBar
import com.sd.lib.systemui.statusbar.FStatusBarUtils

class LivePermissionsSettingActivity :BaseActivity(){
    private lateinit var _binding: ActLivePermissionsSettingBinding
    /**
     * Key for the privacy-policy entry in the "<package>_preferences_version_code" preferences
     * file; removePolicy deletes it.
     */
    private val cacheKey = "app_version_code#privacy_policy"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_live_permissions_setting)
        FStatusBarUtils.setTransparent(this)
        // Binds to the contentView that setContentView has already inflated; any use of the
        // lateinit _binding before this line throws.
        _binding = ActLivePermissionsSettingBinding.bind(contentView)

        _binding.viewTitle.itemMiddle.textTop().text = "隐私设置"
        // The activity itself is the listener for every row, so every tap reaches onClick below.
        _binding.llAlbum.setOnClickListener(this)
        _binding.llCamera.setOnClickListener(this)
        _binding.llMic.setOnClickListener(this)
        _binding.llOther.setOnClickListener(this)
        _binding.llWithdrawal.setOnClickListener(this)
        _binding.llLocation.setOnClickListener  (this)

        // With the default of true, the clipboard counts as enabled until the user turns the
        // switch off.
        val clipboardState = FCache.disk().cacheBoolean().get("enable_clipboard", true)
        _binding.sbClipboard.setChecked(clipboardState, false, false)
        // The callback is attached only after the stored state has been set, so restoring the
        // value does not write it back.
        _binding.sbClipboard.setOnCheckedChangeCallback { isChecked, _ ->
            FCache.disk().cacheBoolean().put("enable_clipboard", isChecked)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Each branch matches when the clicked view is one of the bound row views.
        when (v) {
            _binding.llAlbum,
            _binding.llCamera,
            _binding.llMic,
            _binding.llOther,
            _binding.llLocation -> {
                // All five permission rows lead to the same system settings page; there is no
                // per-permission handling.
                startSetting()
            }
            _binding.llWithdrawal->{
                FDialogConfirmView(activity).apply {
                    textTitle = "撤回隐私协议"
                    textContent = "若您撤回隐私协议，将直接退出app，继续体验应用的全部功能需再次同意隐私协议"
                    textCancel = "再想想"
                    textConfirm = "确认撤回"
                    callback = object : DialogConfirmView.Callback() {
                        override fun onClickCancel(dialogView: DialogConfirmView) {
                            super.onClickCancel(dialogView)
                        }

                        override fun onClickConfirm(dialogView: DialogConfirmView) {
                            super.onClickConfirm(dialogView)
                            // The policy entry is removed before exit so that the agreement is no
                            // longer stored; apply() queues the write asynchronously and returns
                            // immediately.
                            removePolicy()
                            App.getApplication().logoutAndExitApp()
                        }
                    }
                    // Not cancelable, so neither the back key nor an outside tap can dismiss it;
                    // only the two buttons close it.
                    dialoger.setCancelable(false)
                }.dialoger.show()
            }
        }
    }


    private fun showRationalePreDialog(title: String, content: String) {
        FDialogConfirmView(activity).apply {
            textTitle = title
            textContent = content
            textCancel = "再想想"
            textConfirm = "去设置"
            callback = object : DialogConfirmView.Callback() {
                override fun onClickCancel(dialogView: DialogConfirmView) {
                    super.onClickCancel(dialogView)
                }

                override fun onClickConfirm(dialogView: DialogConfirmView) {
                    super.onClickConfirm(dialogView)
                    startSetting()
                }
            }
            dialoger.setCancelable(false)
        }.dialoger.show()
    }

    private fun startSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with this app's own package name makes the settings screen show this
        // app's details.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, 1111)
    }

    override fun onInitContentView(view: View) {
        super.onInitContentView(view)
        // Stops the root view from reserving status-bar space, so content draws under the bar made
        // transparent in onCreate.
        view.fitsSystemWindows = false
    }

    override val statusBarBrightness: FStatusBar.Brightness
        get() = FStatusBar.Brightness.light

    //清除协议信息
    fun removePolicy() {
        // The file name is built as the package name plus "_preferences_version_code", the same
        // name getSharedPreferences builds below.
        val sharedPreferences = FContext.get().getSharedPreferences(
            "${FContext.get().packageName}_preferences_version_code",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.remove(cacheKey)
        editor.apply()
    }
    private fun resetPolicy() {
        val sharedPreferences = getSharedPreferences(applicationContext)
        if (sharedPreferences == null) return
        val prefsEditor = sharedPreferences.edit()
        prefsEditor.putLong(cacheKey, 0L)
        prefsEditor.commit()
    }

    private fun getSharedPreferences(context: Context): SharedPreferences? {
        val packageName = context.packageName
        val sharedPreferencesName = "${packageName}_preferences_version_code"
        val sharedPreferencesMode = MODE_PRIVATE
        return context.getSharedPreferences(sharedPreferencesName, sharedPreferencesMode)
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 16384)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            // A null activity is ignored silently, and nothing is started.
            if (activity == null) return
            activity.startActivity(Intent(activity, LivePermissionsSettingActivity::class.java))
        }
    }
}
