// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a group's details
// with the result of asking for them.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo
{
    private final int mResultCode;
    private final String mResultInfo;

    public TIMGroupDetailInfoResult(String groupId, String groupOwner, String groupName, String groupIntroduction, int resultCode, String resultInfo)
    {
        super(groupId, groupOwner, groupName, groupIntroduction);
        mResultCode = resultCode;
        mResultInfo = resultInfo;
    }

    public int getResultCode()
    {
        return mResultCode;
    }

    public String getResultInfo()
    {
        return mResultInfo;
    }
}
