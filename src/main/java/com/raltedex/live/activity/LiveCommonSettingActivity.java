/*
 * Shows a general settings screen with three switches. Both push switches start from the stored
 * user's is_remind flag, and each change sends requestSet_push with 1 or 0. The auto-play switch
 * reads the local AppConfig and saves every change back to it. mTitleView is assigned only in
 * onCreateTitleView, so the title text set in onCreate relies on the base class having called that
 * method by then.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;
import com.sd.lib.title.FTitle;

public class LiveCommonSettingActivity extends BaseActivity
{
    @Override
    protected View onCreateTitleView()
    {
        // Kept in a field so that onCreate can set the title text on it.
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    private FSwitchButton sb_single_push;
    private FSwitchButton sb_push;
    private FSwitchButton sb_play;
    private FTitle mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_common_setting);

        sb_single_push = (FSwitchButton) findViewById(R.id.sb_single_push);
        sb_push = (FSwitchButton) findViewById(R.id.sb_push);
        sb_play = (FSwitchButton) findViewById(R.id.sb_play);

        mTitleView.getItemMiddle().textTop().setText("通用设置");
        initSwitchButton();
    }


    private void initSwitchButton()
    {
        UserModel userModel = UserModelDao.query();

        // With no stored user, the two push switches keep whatever state the layout gives them.
        if (userModel != null)
        {
            // Only the value 1 turns the switches on.
            if (userModel.getIs_remind() == 1)
            {
                sb_push.setChecked(true, false, false);
                sb_single_push.setChecked(true, false, false);
            } else
            {
                sb_push.setChecked(false, false, false);
                sb_single_push.setChecked(false, false, false);
            }
        }

        // The listeners are added after the initial states are set, so setting those states sends
        // no push request.
        sb_push.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback()
        {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton view)
            {
                if (checked)
                {
                    // The callback is null, so this code does not look at the response and does
                    // not move the switch back.
                    CommonInterface.requestSet_push(1, null);
                } else
                {
                    CommonInterface.requestSet_push(0, null);
                }
            }
        });
        sb_single_push.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback()
        {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton view)
            {
                if (checked)
                {
                    CommonInterface.requestSet_push(1, null);
                } else
                {
                    CommonInterface.requestSet_push(0, null);
                }
            }
        });


        // Each toggle is written to AppConfig and saved at once, so the choice is kept without any
        // server call.
        sb_play.setChecked(AppConfig.get().isAutoPlay(), false, false);
        sb_play.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback()
        {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton view)
            {
                AppConfig.get().setAutoPlay(checked).save();
            }
        });
    }
}
