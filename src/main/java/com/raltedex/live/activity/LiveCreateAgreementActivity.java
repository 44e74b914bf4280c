/*
 * Shows the live-streaming agreement, loaded from a URL the server returns, and handles the agree
 * button. A user already marked as agreed just closes the screen. Otherwise the agreement is
 * recorded on the server, the returned user replaces the locally stored one, and the creator
 * screen for the requested live type opens. The live type travels in the extra_live_in extra that
 * start sets.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActLiveCreaterAgreementBinding;
import com.raltedex.live.model.App_live_agreementActModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live_party.activity.RoomCreatorPartyActivity;
import com.sd.lib.title.FTitle;

/**
 * 开播协议（extra_live_in：0视频直播，1派对直播）：同意后记到服务端，再去创建直播；已经同意过的用户（从创建页打开）只看协议
 */
public class LiveCreateAgreementActivity extends BaseActivity
{
    private FTitle mTitleView;
    private ActLiveCreaterAgreementBinding mBinding;

    /**
     * startLive and startParty below are shortcuts that pass LiveType.VIDEO or LiveType.PARTY as
     * liveType.
     */
    public static void start(Activity activity, int liveType)
    {
        final Intent intent = new Intent(activity, LiveCreateAgreementActivity.class);
        intent.putExtra("extra_live_in", liveType);
        activity.startActivity(intent);
    }

    public static void startLive(Activity activity)
    {
        start(activity, LiveType.VIDEO);
    }

    public static void startParty(Activity activity)
    {
        start(activity, LiveType.PARTY);
    }

    @Override
    protected View onCreateTitleView()
    {
        // Kept in a field so onCreate can set the title text after setContentView.
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_creater_agreement);
        mBinding = ActLiveCreaterAgreementBinding.bind(getContentView());
        mTitleView.getItemMiddle().textTop().setText("直播协议");
        mBinding.tvAgree.setOnClickListener(this);
        CommonInterface.requestLiveAgreement(new AppRequestCallback<App_live_agreementActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The agreement page is loaded into the web view only when the request
                    // succeeds; otherwise the web view stays blank.
                    mBinding.webview.get(getActModel().getUrl());
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v != mBinding.tvAgree)
        {
            return;
        }
        final UserModel user = UserModelDao.query();
        // The check uses the locally stored user, which may be null. An is_agree value of 1 means
        // no request is needed, and the button only closes the page.
        if (user != null && user.getIs_agree() == 1)
        {
            finish();
            return;
        }
        CommonInterface.requestAgreeLive(new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Saving the returned user lets later checks like the one above see is_agree
                    // as the server now reports it, without another request.
                    UserModelDao.insertOrUpdate(getActModel().getUser());
                    // Only LiveType.PARTY opens the party creator. A missing extra reads as 0 and,
                    // like any other value, opens the video creator.
                    if (getIntent().getIntExtra("extra_live_in", 0) == LiveType.PARTY)
                    {
                        RoomCreatorPartyActivity.startCreate(LiveCreateAgreementActivity.this);
                    } else
                    {
                        RoomCreatorVideoActivity.startCreate(LiveCreateAgreementActivity.this);
                    }
                    // Finishing after starting the creator removes the agreement page from the
                    // back stack.
                    finish();
                }
            }
        });
    }
}
