/*
 * Shows an informational teen-mode dialog whose text comes from teen_mode_index_text. It appears
 * only when AppStreamTeenMode has a config. Both buttons dismiss it; tvEnter also opens the
 * underage state screen through ModuleUnderage.
 */
package com.raltedex.live.module.underage.dialog

import android.app.Activity
import com.raltedex.live.module.underage.R
import com.raltedex.live.module.underage.common.ModuleUnderage
import com.raltedex.live.module.underage.databinding.UnderageDialogRemindBinding
import com.raltedex.live.module_model.common.TeenModel
import com.raltedex.live.module_stream.AppStreamTeenMode
import com.sd.lib.dialoger.impl.FDialoger

class UnderageRemindDialog(activity: Activity) : FDialoger(activity) {

    private val _binding: UnderageDialogRemindBinding

    init {
        setPadding(0, 0, 0, 0)
        setContentView(R.layout.underage_dialog_remind)
        _binding = UnderageDialogRemindBinding.bind(contentView)

        _binding.tvEnter.setOnClickListener {
            dismiss()
            // Here activity is the constructor argument, so the state screen starts from the
            // activity the dialog was built on.
            ModuleUnderage.openUnderageState(activity)
        }

        _binding.tvBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // If no config is loaded, it returns without showing, the same as UnderageCheckDialog.
        val teen = AppStreamTeenMode.default.config ?: return
        bindData(teen)
        super.show()
    }

    private fun bindData(teen: TeenModel) {
        _binding.tvContent.text = TeenModel.formatText(teen.teen_mode_index_text)
    }
}
