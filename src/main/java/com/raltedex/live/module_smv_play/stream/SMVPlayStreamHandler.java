/*
 * Declares play-screen actions for copying a video's link and opening a goods page from an
 * Activity, called through DEFAULT.
 */
package com.raltedex.live.module_smv_play.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface SMVPlayStreamHandler extends FStream {

    SMVPlayStreamHandler DEFAULT = new ProxyBuilder().build(SMVPlayStreamHandler.class);

    void copyVideoLink(String videoUrl);

    void openGoodsDetails(String goodsUrl, Activity context);

}
