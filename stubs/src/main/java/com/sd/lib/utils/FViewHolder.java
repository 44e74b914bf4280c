// Stand-in for the com.sd.lib utils library: finds child views.
package com.sd.lib.utils;

import android.view.View;

public final class FViewHolder
{
    private FViewHolder()
    {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(int id, View parent)
    {
        return parent == null ? null : (T) parent.findViewById(id);
    }
}
