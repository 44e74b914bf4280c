/*
 * Search screen with a video tab and a user tab sharing one keyword box. Selecting a tab swaps
 * that tab's result view into flContent and runs a search, and the keyboard's search action runs
 * one too. Both triggers end in search(), which sends the trimmed keyword to the view of the
 * selected tab. The two result views are built once in onCreate and reused, so each keeps its own
 * content across tab switches.
 */
package com.raltedex.module_small_video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.SmvActSearchBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.module_small_video.appview.SMVSearchUserView;
import com.raltedex.module_small_video.appview.SMVSearchVideoView;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 搜索视频、用户
 */
public class SMVSearchActivity extends BaseActivity
{
    private SmvActSearchBinding mBinding;
    /**
     * Found with findViewById rather than through mBinding, so the layout must contain a view with
     * id et_search.
     */
    private EditText et_search;

    private SMVSearchVideoView mVideoView;
    private SMVSearchUserView mUserView;
    private final FSelectViewManager<FTabUnderline> mSelectManager = new FSelectViewManager<>();

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, SMVSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = SmvActSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        et_search = findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    search();
                    return true;
                }
                return false;
            }
        });

        mVideoView = new SMVSearchVideoView(this, null);
        mUserView = new SMVSearchUserView(this, null);

        mBinding.tabVideo.tv_text.setText("视频");
        mBinding.tabUser.tv_text.setText("用户");
        mBinding.tabLive.setVisibility(View.GONE);
        mSelectManager.addCallback(new SelectManager.Callback<FTabUnderline>()
        {
            @Override
            public void onSelectedChanged(boolean selected, FTabUnderline item)
            {
                if (selected)
                {
                    // Clearing first keeps one result view in flContent. It is also required
                    // because addView throws if the reused view still has a parent.
                    mBinding.flContent.removeAllViews();
                    mBinding.flContent.addView(item == mBinding.tabVideo ? mVideoView : mUserView);
                    search();
                }
            }
        });
        mSelectManager.setItems(mBinding.tabVideo, mBinding.tabUser);
        mBinding.tabVideo.setOnClickListener(this);
        mBinding.tabUser.setOnClickListener(this);
        // Selects the video tab at start. The callback then shows mVideoView and calls search(),
        // which returns at once while the box holds no text.
        mSelectManager.performClick(mBinding.tabVideo);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v instanceof FTabUnderline)
        {
            mSelectManager.performClick((FTabUnderline) v);
        }
    }

    /**
     * 用输入的关键字搜索当前标签
     */
    private void search()
    {
        // Example: "  cat " becomes "cat". Input of only spaces trims to empty, so no request is
        // sent.
        final String keyword = et_search.getText().toString().trim();
        if (keyword.isEmpty())
        {
            return;
        }
        if (mSelectManager.getSelectedItem() == mBinding.tabVideo)
        {
            mVideoView.request(keyword);
        } else
        {
            mUserView.request(keyword);
        }
    }
}
