// Stand-in for Umeng share's platform list (cloud service, not reachable here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA
{
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
