// Stand-in for Umeng push's registration callback (cloud service, not reachable here).
package com.umeng.message;

public interface IUmengRegisterCallback
{
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
