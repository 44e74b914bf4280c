/*
 * Dialog with no padding that hosts the long-click view of the video details screen. It exposes
 * that view so callers can configure it. Unlike the other dialogs here, it sets no gravity.
 */
package com.raltedex.live.module_smv_play.dialog;

import android.app.Activity;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.longclick.SMVLongClickView;
import com.raltedex.live.module_smv_play.databinding.SmvDialogVideoDetailsLongClickBinding;
import com.sd.lib.dialoger.impl.FDialoger;

public class SMVVideoDetailsLongClickDialog extends FDialoger
{
    private final SmvDialogVideoDetailsLongClickBinding mBinding;

    public SMVVideoDetailsLongClickDialog(Activity activity)
    {
        super(activity);
        setPadding(0, 0, 0, 0);
        setContentView(R.layout.smv_dialog_video_details_long_click);
        // Binding must follow setContentView, because it binds to the view that call installs.
        mBinding = SmvDialogVideoDetailsLongClickBinding.bind(getContentView());
    }

    public SMVLongClickView getLongclickView()
    {
        return mBinding.viewLongclick;
    }
}
