// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): conversation kinds.
package com.tencent.imsdk;

public enum TIMConversationType
{
    Invalid, C2C, Group, System
}
