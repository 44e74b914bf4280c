/*
 * Supplies the HTTP layer's AES keys. It returns the dynamic key from ApkConstant and the fixed
 * local key constant. Its refresh starts AeskeyUpdater, and its clear wipes the stored dynamic key
 * through ApkConstant. Every method delegates, and none keeps state here.
 */
package com.raltedex.stream_impl.http;

import com.raltedex.live.common.AeskeyUpdater;
import com.raltedex.live.module.http.stream.HttpStreamAeskeyHandler;
import com.raltedex.module_common.constant.ApkConstant;
import com.sd.lib.stream.FStream;

public class HttpStreamAeskeyHandlerImpl implements HttpStreamAeskeyHandler
{
    @Override
    public String httpGetAeskey()
    {
        return ApkConstant.getAeskeyHttp();
    }

    @Override
    public String httpGetLocalKey()
    {
        return ApkConstant.AESKEY_HTTP_LOCAL;
    }

    @Override
    public void httpUpdateDynamicKey()
    {
        // 本地aeskey也解密失败，从IM群简介获取新的aeskey
        AeskeyUpdater.getInstance().start();
    }

    @Override
    public void httpClearDynamickey()
    {
        ApkConstant.clearAeskeyHttp();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
