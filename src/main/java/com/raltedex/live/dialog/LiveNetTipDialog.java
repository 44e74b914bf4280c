/*
 * Yes/no confirm dialog showing the mobile_network_text_2 string, with 否 as the cancel label and 是
 * as the confirm label.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.live.R;
import com.sd.lib.dialogview.impl.FDialogConfirmView;

public class LiveNetTipDialog extends FDialogConfirmView
{
    public LiveNetTipDialog(Activity context)
    {
        super(context);

        setTextContent(context.getString(R.string.mobile_network_text_2))
                .setTextCancel("否")
                .setTextConfirm("是");
    }
}
