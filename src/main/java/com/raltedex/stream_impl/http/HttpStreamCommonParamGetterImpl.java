/*
 * Supplies the parameters added to HTTP requests. Each call builds a new map, so callers can
 * change it without affecting other calls. getTagForStream returns null.
 */
package com.raltedex.stream_impl.http;

import android.content.pm.PackageInfo;

import com.raltedex.live.module.http.stream.HttpStreamCommonParamGetter;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FPackageUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpStreamCommonParamGetterImpl implements HttpStreamCommonParamGetter
{
    /**
     * 每个请求都带的参数：客户端类型和版本
     */
    @Override
    public Map<String, Object> httpGetCommonParam()
    {
        final Map<String, Object> map = new HashMap<>();
        map.put("sdk_type", "android");
        final PackageInfo packageInfo = FPackageUtil.getPackageInfo();
        // Without package info, the map holds only sdk_type, and the version name and code are
        // left out.
        if (packageInfo != null)
        {
            map.put("sdk_version_name", packageInfo.versionName);
            map.put("sdk_version", packageInfo.versionCode);
        }
        return map;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
