/*
 * Thin builder over FDialogConfirmView. Each setter writes to the wrapped view and returns this
 * through apply so calls chain, and show opens the view's dialoger.
 */
package com.raltedex.module_underage.main

import android.app.Activity
import com.sd.lib.dialogview.impl.FDialogConfirmView

/**
 * 通用提示窗：标题、内容、确定按钮，可隐藏取消按钮
 */
class AppCommonDialog(activity: Activity) {
    private val _view = FDialogConfirmView(activity)

    fun setTitle(title: String): AppCommonDialog = apply { _view.setTextTitle(title) }

    fun setMessage(message: String): AppCommonDialog = apply { _view.setTextContent(message) }

    /**
     * 是否隐藏取消按钮
     */
    fun setNegativeHidden(hidden: Boolean): AppCommonDialog = apply {
        // Hidden passes null cancel text; false puts the fixed label back.
        _view.setTextCancel(if (hidden) null else "取消")
    }

    fun show() {
        _view.dialoger.show()
    }
}
