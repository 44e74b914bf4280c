/*
 * Runs a runtime-permission flow for a fixed, non-empty permission set that subclasses define.
 * check moves to the main thread and calls onGranted at once if every permission is already held.
 * Otherwise it shows an in-app confirm dialog, and confirming hands the set to AndPermission.
 * AndPermission's rationale, grant and denial callbacks then lead to a second confirm dialog, to
 * onGranted, or to onDenied followed by a settings dialog or a toast. Every dialog is built on the
 * context activity, and the flow either stops or reports denial when that activity is null or
 * finishing.
 */
package com.raltedex.live.module_permission.checker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.raltedex.live.module.log.PermissionLogger
import com.sd.lib.context.FContext
import com.sd.lib.dialogview.DialogConfirmView
import com.sd.lib.dialogview.impl.FDialogConfirmView
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.lib.utils.context.FToast
import com.sd.libcore.utils.FActivityStack
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.RequestExecutor
import com.yanzhenjie.permission.checker.StandardChecker
import com.yanzhenjie.permission.runtime.Permission

/**
 * context defaults to FActivityStack's lastActivity at the moment of construction, so an instance
 * stays tied to that activity; a null value makes check do nothing.
 */
abstract class PermissionChecker(val context: Activity? = FActivityStack.getInstance().lastActivity) {

    /**
     * This is read while the base class is still being constructed, before subclass initializers
     * run. Overrides must therefore compute the array without using subclass fields, as the
     * getter-style overrides in this package do.
     */
    private val _permissions = permissions

    init {
        // An empty set is rejected here, so every later path can assume there is at least one
        // permission.
        if (_permissions.isEmpty()) {
            throw RuntimeException()
        }
    }

    protected abstract val permissions: Array<String>

    fun hasPermission(): Boolean {
        return StandardChecker().hasPermission(context, *_permissions)
    }

    fun check() {
        // Posting defers the flow even when check is called on the main thread. check returns
        // before any dialog or callback happens, and the dialogs are created on the UI thread.
        Handler(Looper.getMainLooper()).post {
            checkInternal()
        }
    }

    private fun checkInternal() {
        // A null activity ends the flow silently: neither onGranted nor onDenied is called.
        if (context == null) return
        val hasPermission = hasPermission()
        FLogger.get(PermissionLogger::class.java).info(
            FLogBuilder()
                .add("check")
                .pair("permission", _permissions.joinToString(","))
                .pair("hasPermission", hasPermission)
                .instance(this)
                .toString()
        )
        // When the permissions are already held, both dialogs and the system request are skipped,
        // and onGranted receives the full set.
        if (hasPermission) {
            onGranted(_permissions.toList())
        } else {
            showRationalePreDialog(_permissions.toList())
        }
    }

    private fun checkStrict(context: Context) {
        // This is reached only after the user confirms the pre-dialog. AndPermission passes an
        // executor to rationale, and the request continues only when execute is called on it.
        AndPermission.with(context)
            .runtime()
            .permission(*_permissions)
            .checker(StandardChecker())
            .rationale { _, data, executor ->
                showRationaleDialog(data, executor)
            }
            .onGranted { data ->
                FLogger.get(PermissionLogger::class.java).info(FLogBuilder()
                    .add("onGranted")
                    .instance(this)
                    .toString())
                onGranted(data)
            }
            .onDenied { data ->
                val hasAlwaysDeniedPermission = AndPermission.hasAlwaysDeniedPermission(context, data)
                FLogger.get(PermissionLogger::class.java).info(FLogBuilder()
                    .add("onDenied")
                    .pair("hasAlwaysDeniedPermission", hasAlwaysDeniedPermission)
                    .instance(this)
                    .toString())
                onDenied(data)
                // Always-denied permissions can no longer be requested from the app, so the user
                // is pointed to system settings; otherwise a toast is shown. onDenied runs first
                // in both cases, and nothing in this class calls onGranted if the user later
                // grants the permission in settings.
                if (hasAlwaysDeniedPermission) {
                    showSettingsDialog(data)
                }else{
                    showPermissionDeniedTips(data)
                }
            }
            .start()
    }

    /**
     * The default empty text makes getTipsFormat leave out the tip and its blank line. Subclasses
     * can override it to prepend an explanation to all three dialogs.
     */
    protected open fun getTipsRationale(permissions: List<String>): String = ""

    private fun getTipsPermissionDenied(permissions: List<String>): String = ""

    private fun showPermissionDeniedTips(permissions: List<String>) {
        FToast.show(getTipsPermissionDenied(permissions))
    }

    /**
     * This dialog is shown from AndPermission's rationale step. Confirm resumes the pending
     * request through the executor and cancel reports onDenied; a finishing activity reports
     * onDenied without showing anything.
     */
    private fun showRationaleDialog(permissions: List<String>, executor: RequestExecutor) {
        val ctx = context
        if (ctx == null || ctx.isFinishing) {
            onDenied(permissions)
            return
        }
        FLogger.get(PermissionLogger::class.java).info(
            FLogBuilder()
                .add("showRationaleDialog")
                .instance(this)
                .toString()
        )

        val content = getTipsFormat(
            getTipsRationale(permissions),
            "App需要以下权限，是否继续？",
            permissions
        )

        FDialogConfirmView(ctx).apply {
            setTextContent(content)
            setTextCancel("否")
            setTextConfirm("继续")
            setCallback(object : DialogConfirmView.Callback() {
                override fun onClickCancel(dialogView: DialogConfirmView) {
                    super.onClickCancel(dialogView)
                    FLogger.get(PermissionLogger::class.java).info(
                        FLogBuilder()
                            .add("showRationaleDialog onClickCancel")
                            .instance(this@PermissionChecker)
                            .toString()
                    )
                    onDenied(permissions)
                }

                override fun onClickConfirm(dialogView: DialogConfirmView) {
                    super.onClickConfirm(dialogView)
                    FLogger.get(PermissionLogger::class.java).info(
                        FLogBuilder()
                            .add("showRationaleDialog onClickConfirm")
                            .instance(this@PermissionChecker)
                            .toString()
                    )
                    executor.execute()
                }
            })
            dialoger.apply {
                // The dialog is not cancelable, so it cannot be dismissed without one of the two
                // button callbacks running.
                setCancelable(false)
            }
            dialoger.show()
        }
    }

    /**
     * This dialog is shown before any system request. Its confirm button starts checkStrict on the
     * same activity, so the system prompt appears only after the user agrees here.
     */
    private fun showRationalePreDialog(permissions: List<String>) {
        val ctx = context
        if (ctx == null || ctx.isFinishing) {
            onDenied(permissions)
            return
        }
        FLogger.get(PermissionLogger::class.java).info(
            FLogBuilder()
                .add("showRationaleDialog")
                .instance(this)
                .toString()
        )

        val content = getTipsFormat(
            getTipsRationale(permissions),
            "App需要以下权限，是否继续？",
            permissions
        )

        FDialogConfirmView(ctx).apply {
            setTextContent(content)
            setTextCancel("否")
            setTextConfirm("继续")
            setCallback(object : DialogConfirmView.Callback() {
                override fun onClickCancel(dialogView: DialogConfirmView) {
                    super.onClickCancel(dialogView)
                    FLogger.get(PermissionLogger::class.java).info(
                        FLogBuilder()
                            .add("showRationaleDialog onClickCancel")
                            .instance(this@PermissionChecker)
                            .toString()
                    )
                    onDenied(permissions)
                }

                override fun onClickConfirm(dialogView: DialogConfirmView) {
                    super.onClickConfirm(dialogView)
                    FLogger.get(PermissionLogger::class.java).info(
                        FLogBuilder()
                            .add("showRationaleDialog onClickConfirm")
                            .instance(this@PermissionChecker)
                            .toString()
                    )
                    checkStrict(ctx)
                }
            })
            dialoger.apply {
                setCancelable(false)
            }
            dialoger.show()
        }
    }

    /**
     * There is no onDenied call here because the denial callback reports it before this dialog
     * opens. Unlike the other two dialogs, this one does not set cancelable to false.
     */
    private fun showSettingsDialog(permissions: List<String>) {
        val ctx = context
        if (ctx == null || ctx.isFinishing) {
            return
        }
        FLogger.get(PermissionLogger::class.java).info(
            FLogBuilder()
                .add("showSettingsDialog")
                .instance(this)
                .toString()
        )

        val content = getTipsFormat(
            getTipsRationale(permissions),
            "App需要以下权限，是否去设置？",
            permissions
        )

        FDialogConfirmView(ctx).apply {
            setTextContent(content)
            setTextCancel("否")
            setTextConfirm("去设置")
            setCallback(object : DialogConfirmView.Callback() {
                override fun onClickCancel(v: View, dialogView: DialogConfirmView) {
                    super.onClickCancel(v, dialogView)
                    FLogger.get(PermissionLogger::class.java).info(
                        FLogBuilder()
                            .add("showSettingsDialog onClickCancel")
                            .instance(this@PermissionChecker)
                            .toString()
                    )
                }

                override fun onClickConfirm(v: View, dialogView: DialogConfirmView) {
                    super.onClickConfirm(v, dialogView)
                    FLogger.get(PermissionLogger::class.java).info(
                        FLogBuilder()
                            .add("showSettingsDialog onClickConfirm")
                            .instance(this@PermissionChecker)
                            .toString()
                    )
                    // Open this app's system settings page
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI targets this app's own details page. The result goes to the
                    // activity's onActivityResult under request code 1111, not to this class.
                    intent.setData(Uri.fromParts("package", ctx.packageName, null))
                    ctx.startActivityForResult(intent, 1111)
                }
            })
            dialoger.apply {
                show()
            }
        }
    }

    /**
     * onGranted can come from check or from the system request. onDenied can come from either
     * dialog's cancel, from a finishing activity, or from a system denial.
     */
    protected open fun onGranted(permissions: List<String>) {}
    protected open fun onDenied(permissions: List<String>) {}

    companion object {

        /**
         * Example: with empty tips, header H and two permissions shown as A and B, the result is
         * H\r\n\r\n[A]，[B]. With tips T, the text starts with T\r\n\r\n before H. An empty header
         * throws.
         */
        private fun getTipsFormat(tips: String, tipsPermission: String, permissions: List<String>): String {
            if (tipsPermission.isEmpty()) {
                throw IllegalArgumentException("tipsPermission is empty")
            }
            val sb = StringBuilder()
            sb.append(tips)
            if (tips.isNotEmpty()) {
                sb.append("\r\n")
                sb.append("\r\n")
            }
            sb.append(tipsPermission).append("\r\n")
            sb.append("\r\n")
            sb.append(Permission.transformText(FContext.get(), permissions).map { "[$it]" }.joinToString("，"))
            return sb.toString()
        }
    }
}
