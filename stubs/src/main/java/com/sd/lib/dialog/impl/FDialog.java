// Stand-in for the com.sd.lib dialog library: the newer dialog, the same window as FDialoger plus an onCreate() hook.
package com.sd.lib.dialog.impl;

import android.app.Activity;
import android.os.Bundle;

import com.sd.lib.dialog.IDialog;
import com.sd.lib.dialoger.impl.FDialoger;

public class FDialog extends FDialoger implements IDialog
{
    public FDialog(Activity activity)
    {
        super(activity);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onCreate();
    }

    /**
     * Called once, before the dialog is first shown.
     */
    protected void onCreate()
    {
    }
}
