// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a message element.
package com.tencent.imsdk;

public abstract class TIMElem
{
    public abstract TIMElemType getType();
}
