// Stand-in for the com.sd.lib utils library: the clipboard.
package com.sd.lib.utils.context;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sd.lib.context.FContext;

public final class FClipboardUtil
{
    private FClipboardUtil()
    {
    }

    public static void setText(CharSequence text)
    {
        final ClipboardManager manager = (ClipboardManager) FContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null)
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

}
