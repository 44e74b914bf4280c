/*
 * Serializes cache entries to JSON bytes and back for the cache library's object-conversion hook.
 * Decoding failures are logged and return null rather than propagating.
 */
package com.raltedex.live.common;

import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.cache.Cache;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.json.FJson;

public class JsonObjectConverter implements Cache.ObjectConverter
{
    @Override
    public byte[] objectToByte(Object object)
    {
        final String json = FJson.objectToJson(object);
        // Encodes with the platform default charset, and byteToObject decodes with that same
        // default, so both sides must run under one charset.
        return json.getBytes();
    }

    @Override
    public <T> T byteToObject(byte[] data, Class<T> typeClazz)
    {
        try
        {
            final String json = new String(data);
            return FJson.jsonToObject(json, typeClazz);
        } catch (Exception e)
        {
            FLogger.get(AppLogger.class).severe(new FLogBuilder()
                    .clazz(JsonObjectConverter.class)
                    .add("byteToObject error")
                    .toString(), e);
        }
        return null;
    }
}
