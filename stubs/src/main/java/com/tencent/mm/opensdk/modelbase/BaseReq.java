// Stand-in for the WeChat OpenSDK's request base class (billing and sign-in are not rebuilt).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq
{
}
