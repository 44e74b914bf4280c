package com.raltedex.live.module.imsdk.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.FIMMsgParser;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 解析app的自定义消息：自定义元素中是消息的json，按其中的type找到注册的消息类
 */
public class AppTIMMsgParser extends FIMMsgParser
{
    @Override
    protected FIMMsgData onParse(TIMMessage msg) throws Exception
    {
        final AppTIMMessageWrapper wrapper = new AppTIMMessageWrapper(msg);
        if (wrapper.mTIMCustomElem == null)
            return null;

        final String json = new String(wrapper.mTIMCustomElem.getData(), StandardCharsets.UTF_8);
        final JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        if (!object.has("type"))
            return null;

        final Class<? extends FIMMsgData> clazz = FIMManager.getInstance().getMsgDataClass(object.get("type").getAsInt());
        if (clazz == null)
            return null;

        return FJson.GSON.fromJson(object, clazz);
    }
}
