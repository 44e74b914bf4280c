/*
 * Plays a list of video details handed over by intent, starting at a given index, with the screen
 * kept on. start() refuses an empty list and packs the index and the list as extras. onCreate
 * unpacks them and closes at once if the list is null or empty. Otherwise it passes both to the
 * scroll view with pull-to-refresh disabled.
 */
package com.raltedex.module_small_video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module_smv_play.appview.SMVVideoScrollView;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsView;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FToast;

import java.util.ArrayList;

/**
 * 小视频播放页面
 */
public class SMVVideoPlayActivity extends BaseActivity {

    /**
     * Extra holding the ArrayList of video details, passed as a Serializable.
     */
    public static final String EXTRA_KEY_LIST = "extra_key_list";
    /**
     * 开始播放的位置
     */
    public static final String EXTRA_KEY_INDEX = "extra_key_index";

    /**
     * 返回
     */
    private FTitle mTitle;

    private SMVVideoScrollView view_video_scroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The index defaults to 0 when the extra is absent; it is not range-checked here.
        int index = getIntent().getIntExtra(EXTRA_KEY_INDEX, 0);
        ArrayList<SMVVideoDetailsResponse> list = (ArrayList<SMVVideoDetailsResponse>) getIntent().getSerializableExtra(EXTRA_KEY_LIST);
        // Finishing before setContentView means no layout is inflated when there is nothing to
        // play.
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        FStatusBarUtils.setTransparent(this);
        setContentView(R.layout.smv_act_video_play);

        mTitle = findViewById(R.id.title);
        view_video_scroll = findViewById(R.id.view_video_scroll);

        mTitle.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);

        // Every details view that attaches gets a zero bottom margin for its UI.
        view_video_scroll.setCallback(new SMVVideoScrollView.Callback() {
            @Override
            public void onDetailsViewAttachedToWindow(SMVVideoDetailsView view) {
                view.setUIBottomMargin(0);
            }
        });
        // Pulling is disabled, so the list stays fixed to what the intent carried.
        view_video_scroll.getPullToRefreshView().setMode(PullToRefreshView.Mode.PULL_DISABLE);

        view_video_scroll.setData(list, index);
        view_video_scroll.setUIVisible(true);
    }

    /**
     * 设置参数
     *
     * @param contentView
     */
    @Override
    protected void onInitContentView(View contentView) {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness() {
        return FStatusBar.Brightness.dark;
    }

    /**
     * 打开播放页
     *
     * @param act   上下文对象
     * @param index 列表对应的位置
     * @param list  列表数据
     */
    public static void start(Activity act, int index, ArrayList<SMVVideoDetailsResponse> list) {
        // A null or empty list shows a toast and opens nothing; the index is passed on unchecked.
        if (FCollectionUtil.isEmpty(list)) {
            FToast.show("Small list not found.");
            return;
        }
        Intent intent = new Intent(act, SMVVideoPlayActivity.class);
        intent.putExtra(EXTRA_KEY_INDEX, index);
        intent.putExtra(EXTRA_KEY_LIST, list);
        act.startActivity(intent);
    }
}
