/*
 * Contract that opens the recommended goods page and reports the choice through Callback.result as
 * a goods id, a name and a numeric type.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

/**
 * 打开推荐商品页，回调选中的商品
 */
public interface ComStreamStoreRecommendLauncher extends FStream
{
    ComStreamStoreRecommendLauncher DEFAULT = new ProxyBuilder().build(ComStreamStoreRecommendLauncher.class);

    void comOpenStoreRecommend(Activity activity, Callback callback);

    interface Callback
    {
        void result(String goodsId, String goodsName, int type);
    }
}
