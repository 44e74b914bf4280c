/*
 * Dialog tied to the given activity, whose content is set once to the loading-progress layout in
 * the constructor.
 */
package com.raltedex.live.module.common.dialog;

import android.app.Activity;

import com.raltedex.live.module.common.R;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 加载中窗口
 */
public class LoadingProgressDialog extends FDialoger
{
    public LoadingProgressDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.dialog_loading_progress);
    }
}
