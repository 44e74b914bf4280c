/*
 * Shows a full-screen splash advert taken from the first start-image entry of the cached init
 * config, with a countdown on the skip label. When the countdown reaches zero, or the skip label
 * is tapped, control passes to InitBusiness.startMainOrLogin. Tapping the image stops the
 * countdown and runs the banner's action instead. The countdown is a runnable that reposts itself
 * once per second on a handler; onResume restarts it and onDestroy removes it.
 */
package com.raltedex.module_init.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_model.init.InitBannerModel;
import com.raltedex.live.module_stream.AppStreamBannerAction;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.business.InitBusiness;
import com.sd.lib.context.FContext;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;

public class AdImgActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView iv_ad_img;
    private TextView tv_skip;

    private InitBannerModel mBannerModel;
    /**
     * Created while the activity is constructed, so it binds to the main thread's looper and the
     * runnable can update the skip label directly.
     */
    private Handler mTimeHandler = new Handler();
    /**
     * Seconds left in the countdown. It stays 0 when initData finds no usable banner, so the first
     * run of the runnable skips at once.
     */
    private int mRemainTime;

    private Runnable mTimeRunnable = new Runnable()
    {
        public void run()
        {
            // Example with an ad time of 3: the label shows 3, 2 and 1, one second apart. The
            // fourth run, about three seconds after the first, shows the plain text and skips, and
            // it does not post itself again.
            if (mRemainTime <= 0)
            {
                String tempStr = getBaseContext().getString(R.string.ad_img_text_1);
                tv_skip.setText(tempStr);
                startSkip();
            } else
            {
                String tempStr = mRemainTime + " " + getBaseContext().getString(R.string.ad_img_text_1);
                tv_skip.setText(tempStr);
                mRemainTime--;
                mTimeHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad_img);
        FStatusBarUtils.setTransparent(this);

        iv_ad_img = (ImageView) findViewById(R.id.iv_ad_img);
        tv_skip = (TextView) findViewById(R.id.tv_skip);

        iv_ad_img.setOnClickListener(this);
        tv_skip.setOnClickListener(this);

        initData();

    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    /**
     * Reads the cached init config and uses only the first start-image entry. Each early return
     * leaves the image empty and mRemainTime at 0.
     */
    private void initData()
    {

        InitActModel ini_modell = InitActModelDao.query();
        if (ini_modell == null)
        {
            return;
        }
        if (FCollectionUtil.isEmpty(ini_modell.getStart_diagram()))
        {
            return;
        }
        mBannerModel = ini_modell.getStart_diagram().get(0);
        if (mBannerModel == null)
        {
            return;
        }
        String img_url = mBannerModel.getImage();
        if (TextUtils.isEmpty(img_url))
        {
            return;
        }
        Glide.with(FContext.get()).load(img_url).apply(new RequestOptionsDefault()).into(iv_ad_img);
        mRemainTime = mBannerModel.getAd_time();
    }

    @Override
    public void onClick(View v)
    {
        if (v == iv_ad_img)
        {
            // Stopping the countdown keeps it from navigating away while the banner action runs.
            // If the user comes back, onResume posts it again and it continues from the remaining
            // count.
            mTimeHandler.removeCallbacks(mTimeRunnable);
            AppStreamBannerAction.getDefault().doAction(mBannerModel, this);
        } else if (v == tv_skip)
        {
            startSkip();
        }
    }

    private void startSkip()
    {
        // Detaching the image listener stops a late tap from running the banner action once
        // navigation has begun.
        iv_ad_img.setOnClickListener(null);
        InitBusiness.startMainOrLogin(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Removing before posting keeps only one copy queued, so repeated resumes do not make the
        // countdown tick faster.
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeHandler.post(mTimeRunnable);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Keeps the runnable from touching views or navigating after the activity is destroyed.
        mTimeHandler.removeCallbacks(mTimeRunnable);
    }
}
