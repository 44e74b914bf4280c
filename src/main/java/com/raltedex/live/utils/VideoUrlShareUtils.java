/*
 * A singleton for the clipboard side of video link sharing. One method copies a link and shows a
 * toast. The other reads the clipboard and, when its first item parses as a hierarchical URI with
 * a weibo_id query parameter, clears the clipboard and adds a share info view to the top
 * Activity's content frame.
 */
package com.raltedex.live.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedex.module_small_video.appview.SMVVideoUrlShareInfoView;

import com.sd.lib.context.FContext;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.FActivityStack;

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
        // Null or empty links are ignored, so the clipboard is left as it was and no toast
        // appears.
        if (TextUtils.isEmpty(url))
        {
            return;
        }
        final ClipboardManager manager = (ClipboardManager) FContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("url", url));
        FToast.show("链接已复制");
    }

    /**
     * 剪贴板里有短视频分享链接（带 weibo_id 和 user_id 参数）时，清空剪贴板并在当前页面显示分享信息
     */
    public void checkClipboard()
    {
        final ClipboardManager manager = (ClipboardManager) FContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = manager.getPrimaryClip();
        // Only the first item is read; an empty clipboard or an item with no text ends the check.
        if (clip == null || clip.getItemCount() <= 0 || TextUtils.isEmpty(clip.getItemAt(0).getText()))
        {
            return;
        }
        final Uri uri = Uri.parse(clip.getItemAt(0).getText().toString().trim());
        // getQueryParameter throws on opaque URIs such as mailto:x, so those are treated as having
        // no weibo_id.
        final String weiboId = uri.isHierarchical() ? uri.getQueryParameter("weibo_id") : null;
        final Activity activity = FActivityStack.getInstance().getLastActivity();
        if (TextUtils.isEmpty(weiboId) || activity == null)
        {
            return;
        }
        // Cleared before the view is shown, so the same link is not picked up again by the next
        // check.
        manager.clearPrimaryClip();

        final SMVVideoUrlShareInfoView view = new SMVVideoUrlShareInfoView(activity, null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        // A missing user_id parameter is passed on as null.
        view.setInfo(weiboId, uri.getQueryParameter("user_id"));
    }
}
