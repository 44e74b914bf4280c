/*
 * Text message registered under type 0. parseToSDKMsg attaches the text as an SDK text element
 * only when the runtime's has_dirty_words flag equals 1. fillData reads the text back from a
 * received message's text element.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.common.stream.ComStreamAppRuntimeWorker;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.imsdk.common.AppTIMMessageWrapper;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;
import com.sd.libcore.utils.LogUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

@MsgData(type = 0)
public class CustomMsgText extends CustomMsg implements LiveMsg
{
    private String text;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public TIMMessage parseToSDKMsg()
    {
        final TIMMessage msg = super.parseToSDKMsg();

        // With the flag at any value other than 1, or a null message from the base class, the
        // message is returned without a text element.
        if (ComStreamAppRuntimeWorker.DEFAULT.getHas_dirty_words() == 1 && msg != null) {
            final TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            boolean hasAdd = msg.addElement(elem);
            LogUtil.i("CustomMsgText add TIMTextElem:" + hasAdd);
        }

        return msg;
    }

    @Override
    public void fillData(TIMMessage msg)
    {
        super.fillData(msg);

        AppTIMMessageWrapper timWrapper = new AppTIMMessageWrapper(msg);
        // When the message carries no text element, text keeps its previous value.
        if (timWrapper.mTIMTextElem != null)
        {
            TIMTextElem elem = timWrapper.mTIMTextElem;
            setText(elem.getText());
        }
    }

    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_TEXT;
    }
}
