/*
 * Keeps one CountryModel in the FCache disk object cache, with memory support turned on, and seeds
 * it from the countryList.json asset. init writes only when query returns null, so a model that is
 * already cached is never replaced by init.
 */
package com.raltedex.live.module.login.dao;

import android.content.Context;

import com.raltedex.live.module.login.model.CountryModel;
import com.raltedex.live.module.login.utils.AssetUtils;
import com.sd.lib.cache.FCache;
import com.sd.lib.utils.json.FJson;

public class GetCountryListDao
{
    public static void init(Context context)
    {
        // A null result means nothing is cached yet; this is the only case in which the asset is
        // read and parsed.
        if (query() == null)
        {
            final String assetFileContent = AssetUtils.getJson(context, "countryList.json");
            final CountryModel model = FJson.jsonToObject(assetFileContent, CountryModel.class);
            insertOrUpdate(model);
        }
    }

    public static boolean insertOrUpdate(CountryModel model)
    {
        return FCache.disk()
                .setMemorySupport(true)
                .cacheObject()
                .put(model);
    }

    public static CountryModel query()
    {
        return FCache.disk()
                .setMemorySupport(true)
                .cacheObject()
                .get(CountryModel.class);
    }
}
