package com.raltedex.live.module.imsdk.common;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

/**
 * 按类型取出TIM消息中的元素，每种类型取第一个，没有的为null
 */
public class AppTIMMessageWrapper
{
    public TIMCustomElem mTIMCustomElem;
    public TIMTextElem mTIMTextElem;
    public TIMImageElem mTIMImageElem;
    public TIMSoundElem mTIMSoundElem;

    public AppTIMMessageWrapper(TIMMessage message)
    {
        final int count = message.getElementCount();
        for (int i = 0; i < count; i++)
        {
            final TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem)
            {
                if (mTIMCustomElem == null)
                    mTIMCustomElem = (TIMCustomElem) elem;
            } else if (elem instanceof TIMTextElem)
            {
                if (mTIMTextElem == null)
                    mTIMTextElem = (TIMTextElem) elem;
            } else if (elem instanceof TIMImageElem)
            {
                if (mTIMImageElem == null)
                    mTIMImageElem = (TIMImageElem) elem;
            } else if (elem instanceof TIMSoundElem)
            {
                if (mTIMSoundElem == null)
                    mTIMSoundElem = (TIMSoundElem) elem;
            }
        }
    }
}
