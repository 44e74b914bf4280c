/*
 * Shows the dialog_live_chat_c2c layout as a dialog with no padding that closes on an outside
 * touch.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.live.R;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 直播间里的私聊：会话和好友列表
 */
public class LiveChatC2CDialog extends FDialoger
{
    public LiveChatC2CDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.dialog_live_chat_c2c);
        setPadding(0, 0, 0, 0);
        setCanceledOnTouchOutside(true);
    }
}
