/*
 * Serializable comment permission option, so it can travel as an intent extra. SmvPowerActivity
 * matches options by comment_restrict rather than by identity.
 */
package com.raltedex.live.module.smv.publish.model;

import java.io.Serializable;

/**
 * 评论权限：0所有人，1我关注的人，其他值仅自己
 */
public class RestrictBean implements Serializable
{
    private static final long serialVersionUID = 0L;

    private int comment_restrict;
    private String content;

    public int getComment_restrict()
    {
        return comment_restrict;
    }

    public String getContent()
    {
        return content;
    }
}
