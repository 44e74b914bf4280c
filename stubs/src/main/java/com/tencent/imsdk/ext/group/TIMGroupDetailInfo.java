// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a group's details.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo
{
    private final String mGroupId;
    private final String mGroupOwner;
    private final String mGroupName;
    private final String mGroupIntroduction;

    public TIMGroupDetailInfo(String groupId, String groupOwner, String groupName, String groupIntroduction)
    {
        mGroupId = groupId;
        mGroupOwner = groupOwner;
        mGroupName = groupName;
        mGroupIntroduction = groupIntroduction;
    }

    public String getGroupId()
    {
        return mGroupId;
    }

    public String getGroupOwner()
    {
        return mGroupOwner;
    }

    public String getGroupName()
    {
        return mGroupName;
    }

    public String getGroupIntroduction()
    {
        return mGroupIntroduction;
    }
}
