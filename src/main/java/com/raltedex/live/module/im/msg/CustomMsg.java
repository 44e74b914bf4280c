package com.raltedex.live.module.im.msg;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamUserInfoGetter;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息的基类，消息以json放在TIM的自定义元素中发送，接收方按json中的type解析为注册的消息类
 */
public class CustomMsg extends FIMMsgData
{
    /**
     * 消息类型，即子类MsgData注解的type
     */
    private int type;
    /**
     * 发送者
     */
    private UserModel sender;
    /**
     * 服务端发送消息的时间
     */
    private double timestamp;

    public CustomMsg()
    {
        this.type = getType();
        this.sender = ComStreamUserInfoGetter.DEFAULT.comGetUserInfo();
    }

    public UserModel getSender()
    {
        return sender;
    }

    public double getTimestamp()
    {
        return timestamp;
    }

    /**
     * 设置发送者的粉丝团信息
     */
    public void setFans(int is_join_fans, String fans_level, String fans_name)
    {
        if (sender != null)
        {
            sender.setIs_join_fans(is_join_fans);
            sender.setFans_level(fans_level);
            sender.setFans_name(fans_name);
        }
    }

    /**
     * 消息的描述，放在自定义元素的desc中
     */
    public String getConversationDesc()
    {
        return "";
    }

    @Override
    public TIMMessage parseToSDKMsg()
    {
        final TIMCustomElem elem = new TIMCustomElem();
        elem.setData(FJson.objectToJson(this).getBytes(StandardCharsets.UTF_8));
        elem.setDesc(getConversationDesc());

        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }
}
