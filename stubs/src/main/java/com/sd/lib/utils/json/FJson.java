// Stand-in for the com.sd.lib utils library: JSON over Gson.
package com.sd.lib.utils.json;

import com.google.gson.Gson;

import java.util.Map;

public final class FJson
{
    public static final Gson GSON = new Gson();

    private FJson()
    {
    }

    public static String objectToJson(Object object)
    {
        return GSON.toJson(object);
    }

    public static <T> T jsonToObject(String json, Class<T> clazz)
    {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T mapToObject(Map<?, ?> map, Class<T> clazz)
    {
        return GSON.fromJson(GSON.toJsonTree(map), clazz);
    }
}
