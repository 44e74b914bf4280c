// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a text element.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem
{
    private String mText = "";

    public String getText()
    {
        return mText;
    }

    public void setText(String text)
    {
        mText = text == null ? "" : text;
    }

    @Override
    public TIMElemType getType()
    {
        return TIMElemType.Text;
    }
}
