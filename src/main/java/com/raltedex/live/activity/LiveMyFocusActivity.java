/*
 * Fans list: the same screen as LiveFollowActivity with list type 2.
 */
package com.raltedex.live.activity;

/**
 * 我的粉丝（extra_user_id：用户id，空时是自己）
 */
public class LiveMyFocusActivity extends LiveFollowActivity
{
    @Override
    protected int getListType()
    {
        return 2;
    }
}
