/*
 * Shows a full-screen, center-cropped image for each URL in the "extra_array" extra, one per tap,
 * and when they run out records that the app has been opened and hands off to
 * InitBusiness.startMainOrLogin.
 */
package com.raltedex.module_init.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_init.business.InitBusiness;
import com.sd.lib.cache.FCache;

import java.util.ArrayList;

/**
 * 第一次打开时的广告图列表（extra_array）：点击看下一张，看完后记下已打开过，进入主页或登录页
 */
public class InitAdvListActivity extends BaseActivity
{
    private ArrayList<String> mList;
    private int mIndex;
    private ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mList = getIntent().getStringArrayListExtra("extra_array");
        mImageView = new ImageView(this);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showNext();
            }
        });
        setContentView(mImageView);
        showNext();
    }

    private void showNext()
    {
        // This branch is also taken at once when the extra is missing, so a launch without images
        // goes straight on. With two URLs, the first call shows index 0, a tap shows 1, and the
        // next tap lands here.
        if (mList == null || mIndex >= mList.size())
        {
            FCache.disk().cacheBoolean().put("is_first_open_app", false);
            InitBusiness.startMainOrLogin(this);
            return;
        }
        // The post-increment loads the current index and then moves on, so the next tap shows the
        // following image.
        GlideUtil.load(mList.get(mIndex++)).into(mImageView);
    }
}
