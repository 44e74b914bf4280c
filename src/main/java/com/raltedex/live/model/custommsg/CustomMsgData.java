/*
 * IM message of type 42 whose generic data map is turned on demand into a model that the caller
 * picks by data_type.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;
import com.sd.lib.utils.json.FJson;

import java.util.Map;

/**
 * 数据消息，data的内容由data_type决定
 */
@MsgData(type = 42)
public class CustomMsgData extends CustomMsg
{
    /**
     * 0观众列表 2PK连麦信息
     */
    private int data_type;
    private Map<String, Object> data;

    public int getData_type()
    {
        return data_type;
    }

    /**
     * 把data转为指定的实体，没有data时返回null
     */
    public <T> T parseData(Class<T> clazz)
    {
        if (data == null)
            return null;
        // The conversion goes through FJson, so clazz must match the shape that data_type implies,
        // for example the PK link model when it is 2.
        return FJson.mapToObject(data, clazz);
    }
}
