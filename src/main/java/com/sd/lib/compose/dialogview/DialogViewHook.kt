/*
 * Holds two global, mutable callbacks that other code may set; both default to null and are shared
 * as object state.
 */
package com.sd.lib.compose.dialogview

import androidx.compose.runtime.Composable
import com.sd.lib.dialog.IDialog

object DialogViewHook {
  /**
   * 用来修改[FDialogConfirmViewParams]的回调
   */
  var confirmViewParamsHook: ((FDialogConfirmViewParams) -> Unit)? = null

  /**
   * 设置内容时的回调
   */
  var setComposableHook: (@Composable ((@Composable (IDialog) -> Unit), IDialog) -> Unit)? = null
}
