// Stand-in for the com.sd.lib dialogview library: a dialog content with a title, a message, cancel and confirm.
package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

public interface DialogConfirmView
{
    /**
     * The dialog this view is shown in.
     */
    Dialoger getDialoger();

    /**
     * null hides the title; the setters below return this view for chaining.
     */
    DialogConfirmView setTextTitle(String text);

    DialogConfirmView setTextContent(String text);

    /**
     * null hides the cancel button.
     */
    DialogConfirmView setTextCancel(String text);

    /**
     * null hides the confirm button.
     */
    DialogConfirmView setTextConfirm(String text);

    DialogConfirmView setCallback(Callback callback);

    /**
     * Told of button clicks; unless overridden, each click closes the dialog.
     */
    class Callback
    {
        public void onClickConfirm(View v, DialogConfirmView dialogView)
        {
            onClickConfirm(dialogView);
        }

        public void onClickCancel(View v, DialogConfirmView dialogView)
        {
            onClickCancel(dialogView);
        }

        public void onClickConfirm(DialogConfirmView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }

        public void onClickCancel(DialogConfirmView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }
    }
}
