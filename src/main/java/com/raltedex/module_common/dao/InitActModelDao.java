/*
 * Stores the init configuration as one object in FCache's disk cache; query looks it up by class.
 */
package com.raltedex.module_common.dao;

import com.raltedex.live.module_model.init.InitActModel;
import com.sd.lib.cache.FCache;

/**
 * app/init 返回的配置，保存在磁盘缓存里，重启后还在
 */
public class InitActModelDao
{
    private InitActModelDao()
    {
    }

    public static boolean insertOrUpdate(InitActModel model)
    {
        // A null model is rejected with false rather than written.
        if (model == null)
        {
            return false;
        }
        return FCache.disk().cacheObject().put(model);
    }

    /**
     * 保存的配置，没有请求过init返回null
     */
    public static InitActModel query()
    {
        return FCache.disk().cacheObject().get(InitActModel.class);
    }
}
