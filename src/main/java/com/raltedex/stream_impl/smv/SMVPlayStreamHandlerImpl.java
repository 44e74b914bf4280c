/*
 * Carries out the short-video play actions. Copying a link hands the URL to the shared clipboard
 * helper. Opening goods details starts the in-app web view activity on the given activity, with
 * the URL attached as an intent extra.
 */
package com.raltedex.stream_impl.smv;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.module_smv_play.stream.SMVPlayStreamHandler;
import com.raltedex.live.utils.VideoUrlShareUtils;
import com.sd.lib.stream.FStream;

public class SMVPlayStreamHandlerImpl implements SMVPlayStreamHandler
{
    @Override
    public void copyVideoLink(String videoUrl)
    {
        VideoUrlShareUtils.getInstance().copySMVVideoUrlToClipboard(videoUrl);
    }

    @Override
    public void openGoodsDetails(String goodsDetailsUrl, Activity activity)
    {
        Intent intent = new Intent(activity, LiveWebViewActivity.class);
        // The key is a plain string literal, so it must match the key the receiving activity
        // reads.
        intent.putExtra("extra_url", goodsDetailsUrl);
        activity.startActivity(intent);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        // No tag is supplied.
        return null;
    }
}
