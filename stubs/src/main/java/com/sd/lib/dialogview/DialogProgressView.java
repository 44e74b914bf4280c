// Stand-in for the com.sd.lib dialogview library: a dialog content with a spinner and a message.
package com.sd.lib.dialogview;

import com.sd.lib.dialoger.Dialoger;

public interface DialogProgressView
{
    Dialoger getDialoger();

    DialogProgressView setTextMsg(String text);
}
