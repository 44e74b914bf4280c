/*
 * Holds the remaining PK seconds and both hosts' entries, and splits the entries into ours and the
 * other's by user id through findData, which PKResultData reuses.
 */
package com.raltedex.module_live_pk.model;

import java.util.List;

/**
 * PK进行中的数据
 */
public class PKDuringData
{
    /**
     * PK剩余时间（秒）
     */
    private long time;
    /**
     * 双方主播的数据
     */
    private List<PKDuringUserData> list;

    public long getTime()
    {
        return time;
    }

    /**
     * 指定主播的数据
     */
    public PKDuringUserData getMyData(String userId)
    {
        return findData(list, userId, true);
    }

    /**
     * 对方主播的数据
     */
    public PKDuringUserData getOtherData(String userId)
    {
        return findData(list, userId, false);
    }

    /**
     * Returns the first entry whose user_id equals userId when isMine is true, or the first entry
     * that differs when it is false; returns null for a null list or no match. Example: ids A and
     * B with userId A give A as mine and B as other.
     */
    static PKDuringUserData findData(List<PKDuringUserData> list, String userId, boolean isMine)
    {
        if (list == null)
            return null;
        for (PKDuringUserData item : list)
        {
            if (isMine == String.valueOf(userId).equals(item.getUser_id()))
                return item;
        }
        return null;
    }
}
