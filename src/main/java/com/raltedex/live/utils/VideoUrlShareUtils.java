package com.raltedex.live.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.sd.lib.context.FContext;
import com.sd.lib.utils.context.FToast;

/**
 * 分享链接
 */
public class VideoUrlShareUtils
{
    private static final VideoUrlShareUtils sInstance = new VideoUrlShareUtils();

    private VideoUrlShareUtils()
    {
    }

    public static VideoUrlShareUtils getInstance()
    {
        return sInstance;
    }

    /**
     * 复制链接到剪贴板
     */
    public void copySMVVideoUrlToClipboard(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return;
        }
        final ClipboardManager manager = (ClipboardManager) FContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("url", url));
        FToast.show("链接已复制");
    }
}
