// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): element kinds.
package com.tencent.imsdk;

public enum TIMElemType
{
    Invalid, Text, Image, Sound, Custom
}
