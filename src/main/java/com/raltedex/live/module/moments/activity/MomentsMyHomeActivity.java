/*
 * Moments home for the current user. Data is bound right after creation with no request, because
 * the user is read from the local UserModelDao.
 */
package com.raltedex.live.module.moments.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;

/**
 * 我的朋友圈
 */
public class MomentsMyHomeActivity extends MomentsHomeActivity
{
    public static void startMyHome(Activity activity)
    {
        activity.startActivity(new Intent(activity, MomentsMyHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bindMomentData();
    }

    @Override
    public UserModel getUserModel()
    {
        // Queried again on every call rather than cached in a field.
        return UserModelDao.query();
    }

    @Override
    public boolean isSelf()
    {
        return true;
    }

    @Override
    public String getFriendId()
    {
        final UserModel user = getUserModel();
        // When no user is stored, this returns a null id instead of throwing.
        return user == null ? null : user.getUser_id();
    }
}
