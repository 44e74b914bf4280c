/*
 * Moments home for another user. The user id comes from EXTRA_USER_ID, and the profile is fetched
 * with requestUserInfo. bindMomentData runs only after that request reports success. Until then
 * getUserModel returns null; if the reply is not ok, the model stays null but the data is still
 * bound. isSelf always returns false, and getFriendId returns the id taken from the intent.
 */
package com.raltedex.live.module.moments.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;

/**
 * 别人的朋友圈，先请求用户信息
 */
public class MomentsFriendHomeActivity extends MomentsHomeActivity
{
    private String mUserId;
    private UserModel mUserModel;

    /**
     * Static entry point that puts the user id into the intent so onCreate can read it back under
     * the same key.
     */
    public static void startFriendHome(Activity activity, String userId)
    {
        final Intent intent = new Intent(activity, MomentsFriendHomeActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        CommonInterface.requestUserInfo(mUserId, new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mUserModel = getActModel().getUser();
                }
                // This runs even when the reply is not ok, so bindMomentData must cope with a null
                // user model.
                bindMomentData();
            }
        });
    }

    @Override
    public UserModel getUserModel()
    {
        return mUserModel;
    }

    @Override
    public boolean isSelf()
    {
        return false;
    }

    @Override
    public String getFriendId()
    {
        return mUserId;
    }
}
