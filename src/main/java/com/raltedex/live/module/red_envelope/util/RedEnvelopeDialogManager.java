/*
 * Process-wide singleton that tracks red-envelope dialogs through weak references, so being
 * tracked does not keep a dialog in memory. add skips null and already tracked dialogs. dismissAll
 * closes every dialog that is still reachable and empties the list.
 */
package com.raltedex.live.module.red_envelope.util;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 红包窗口，离开直播间时全部关闭
 */
public class RedEnvelopeDialogManager
{
    private static final RedEnvelopeDialogManager sInstance = new RedEnvelopeDialogManager();

    private final List<WeakReference<Dialog>> mListDialog = new ArrayList<>();

    private RedEnvelopeDialogManager()
    {
    }

    public static RedEnvelopeDialogManager getInstance()
    {
        return sInstance;
    }

    /**
     * 添加显示中的红包窗口
     */
    public void add(Dialog dialog)
    {
        if (dialog != null && !contains(dialog))
        {
            mListDialog.add(new WeakReference<>(dialog));
        }
    }

    /**
     * Linear scan by identity that also drops entries whose dialog has been collected, so the list
     * is pruned each time add runs.
     */
    private boolean contains(Dialog dialog)
    {
        final Iterator<WeakReference<Dialog>> it = mListDialog.iterator();
        while (it.hasNext())
        {
            final Dialog item = it.next().get();
            if (item == null)
            {
                it.remove();
            } else if (item == dialog)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭所有红包窗口
     */
    public void dismissAll()
    {
        // The list is copied and cleared before any dismiss, so the loop is not disturbed if
        // dismissing leads to add being called again.
        final List<WeakReference<Dialog>> list = new ArrayList<>(mListDialog);
        mListDialog.clear();
        for (WeakReference<Dialog> ref : list)
        {
            final Dialog item = ref.get();
            if (item != null)
            {
                item.dismiss();
            }
        }
    }
}
