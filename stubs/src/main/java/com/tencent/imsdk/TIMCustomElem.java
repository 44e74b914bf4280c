// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): an element of app data.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem
{
    private byte[] mData = new byte[0];
    private String mDesc = "";

    public byte[] getData()
    {
        return mData;
    }

    public void setData(byte[] data)
    {
        mData = data == null ? new byte[0] : data;
    }

    public String getDesc()
    {
        return mDesc;
    }

    public void setDesc(String desc)
    {
        mDesc = desc == null ? "" : desc;
    }

    @Override
    public TIMElemType getType()
    {
        return TIMElemType.Custom;
    }
}
