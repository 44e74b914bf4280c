// Stand-in for the com.sd.lib utils library: the soft keyboard.
package com.sd.lib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FKeyboardUtil
{
    private FKeyboardUtil()
    {
    }

    public static void show(View view)
    {
        if (view == null)
            return;
        view.requestFocus();
        final InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hide(View view)
    {
        if (view == null)
            return;
        final InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
