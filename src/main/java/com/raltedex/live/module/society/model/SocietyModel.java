/*
 * Read-only society record with getters only; the list adapter fills rows from it and the details
 * screen fills its header from it.
 */
package com.raltedex.live.module.society.model;

/**
 * 社团
 */
public class SocietyModel
{
    /**
     * Int id passed as the details screen extra; Java leaves it 0 when the response does not set
     * it.
     */
    private int society_id;
    private String name;
    private String logo;
    /**
     * 宣言
     */
    private String manifesto;
    /**
     * 公告
     */
    private String notice;
    /**
     * 会长
     */
    private String leader_id;
    private String leader_name;
    /**
     * 成员人数
     */
    private int user_count;

    public int getSociety_id()
    {
        return society_id;
    }

    public String getName()
    {
        return name;
    }

    public String getLogo()
    {
        return logo;
    }

    public String getManifesto()
    {
        return manifesto;
    }

    public String getNotice()
    {
        return notice;
    }

    /**
     * Passed as a string to SocietyStreamIsLeaderGetter to decide the leader-only approve button
     * and the hidden quit button.
     */
    public String getLeader_id()
    {
        return leader_id;
    }

    public String getLeader_name()
    {
        return leader_name;
    }

    public int getUser_count()
    {
        return user_count;
    }
}
