// Stand-in for the FaceUnity beauty SDK's setup callback (device renderer SDK, not served).
package com.faceunity.core.callback;

public interface OperateCallback
{
    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}
