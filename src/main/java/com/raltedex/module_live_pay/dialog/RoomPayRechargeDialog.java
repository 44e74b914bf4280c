/*
 * Shows a non-cancellable confirm dialog with a custom layout for a balance and an info text, and
 * a relabelled confirm button; callers fill both texts through the setters after construction.
 */
package com.raltedex.module_live_pay.dialog;

import android.content.Context;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.dialogview.impl.FDialogConfirmView;

public class RoomPayRechargeDialog extends FDialogConfirmView
{
    private TextView tv_balance;
    private TextView tv_info;

    public RoomPayRechargeDialog(Context context)
    {
        super(context);
        setCustomView(R.layout.dialog_room_pay_recharge);
        // Back-press and outside-touch dismissal are both turned off, so the dialog stays up until
        // something closes it explicitly.
        getDialoger().setCancelable(false);
        getDialoger().setCanceledOnTouchOutside(false);

        tv_balance = findViewById(R.id.tv_balance);
        tv_info = findViewById(R.id.tv_info);

        setTextConfirm("充值");
    }

    public void setBalance(int balance)
    {
        tv_balance.setText(String.valueOf(balance));
    }

    public void setTextInfo(String info)
    {
        tv_info.setText(info);
    }
}
