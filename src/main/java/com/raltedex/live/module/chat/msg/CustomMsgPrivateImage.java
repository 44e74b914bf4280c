/*
 * Private-chat image message of data type 22. The sender sets a local path, and parseToSDKMsg
 * attaches it as an image element to the SDK message built by the parent. On receipt, fillData
 * runs the parent's filling first, then takes the address of the first image in the message's
 * image element. Both conversation-description methods return the fixed image label.
 */
package com.raltedex.live.module.chat.msg;

import com.raltedex.live.module.imsdk.common.AppTIMMessageWrapper;
import com.sd.lib.im.annotation.MsgData;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * 私聊图片，图片随消息上传，接收方从图片元素取得地址
 */
@MsgData(type = 22)
public class CustomMsgPrivateImage extends CustomMsgChat
{
    private String path;
    private String url;

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getUrl()
    {
        return url;
    }

    @Override
    public TIMMessage parseToSDKMsg()
    {
        final TIMMessage msg = super.parseToSDKMsg();
        // If the parent builds no message, null is returned and no image element is added.
        if (msg != null)
        {
            final TIMImageElem elem = new TIMImageElem();
            elem.setPath(path);
            msg.addElement(elem);
        }
        return msg;
    }

    @Override
    public void fillData(TIMMessage msg)
    {
        super.fillData(msg);

        final AppTIMMessageWrapper wrapper = new AppTIMMessageWrapper(msg);
        if (wrapper.mTIMImageElem != null)
        {
            final List<TIMImage> list = wrapper.mTIMImageElem.getImageList();
            if (list != null && !list.isEmpty())
            {
                url = list.get(0).getUrl();
            }
        }
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[图片]";
    }
}
