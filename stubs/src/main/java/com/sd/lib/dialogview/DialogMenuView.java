// Stand-in for the com.sd.lib dialogview library: a dialog content listing menu items over a cancel button.
package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

public interface DialogMenuView
{
    Dialoger getDialoger();

    /**
     * Each item shows as its toString().
     */
    DialogMenuView setItems(Object... items);

    DialogMenuView setCallback(Callback callback);

    /**
     * Told of clicks; unless overridden, each click closes the dialog.
     */
    class Callback
    {
        public void onClickItem(View v, int index, DialogMenuView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }

        public void onClickCancel(View v, DialogMenuView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }
    }
}
