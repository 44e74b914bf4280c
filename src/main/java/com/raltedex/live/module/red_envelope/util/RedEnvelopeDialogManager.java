package com.raltedex.live.module.red_envelope.util;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包窗口，离开直播间时全部关闭
 */
public class RedEnvelopeDialogManager
{
    private static final RedEnvelopeDialogManager sInstance = new RedEnvelopeDialogManager();

    private final List<Dialog> mListDialog = new ArrayList<>();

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
        if (dialog != null && !mListDialog.contains(dialog))
        {
            mListDialog.add(dialog);
        }
    }

    /**
     * 关闭所有红包窗口
     */
    public void dismissAll()
    {
        final List<Dialog> list = new ArrayList<>(mListDialog);
        mListDialog.clear();
        for (Dialog item : list)
        {
            item.dismiss();
        }
    }
}
