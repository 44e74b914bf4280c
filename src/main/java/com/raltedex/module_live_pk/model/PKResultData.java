/*
 * Holds the punish seconds and both hosts' entries; getMyData and getOtherData split the entries
 * with PKDuringData.findData, so the same first-match rules apply.
 */
package com.raltedex.module_live_pk.model;

import java.util.List;

/**
 * PK结果的数据
 */
public class PKResultData
{
    /**
     * 惩罚时间（秒）
     */
    private long punish_time;
    /**
     * 双方主播的数据
     */
    private List<PKDuringUserData> list;

    public long getPunish_time()
    {
        return punish_time;
    }

    public PKDuringUserData getMyData(String userId)
    {
        return PKDuringData.findData(list, userId, true);
    }

    public PKDuringUserData getOtherData(String userId)
    {
        return PKDuringData.findData(list, userId, false);
    }
}
