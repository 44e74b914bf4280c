// Stand-in for the com.sd.lib dialog library: a dialog around one content view.
package com.sd.lib.dialog;

import android.view.View;

public interface IDialog
{
    View getContentView();

    void setContentView(int layoutId);

    void show();

    void dismiss();

    boolean isShowing();
}
