/*
 * Shows a user's short videos on two pages, works at index 0 and likes at index 1, with a two-tab
 * strip and a pager kept in step both ways. onCreate reads the user id from UserModelDao first. It
 * must then find views in initView before styling tabs and building the pager, and last it asks
 * for the user's home data to put counts on the tabs. The tab select manager moves the pager when
 * a tab is selected, and the pager's page listener selects the matching tab. A height listener on
 * the title background resizes the title bar below the transparent status bar.
 */
package com.raltedex.module_small_video.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_small_video.appview.SVLikesVideoListView;
import com.raltedex.module_small_video.appview.SVUserVideoListView;
import com.raltedex.module_small_video.appview.SVWorksVideoListView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewlistener.ext.integers.FViewHeightListener;
import com.sd.lib.viewpager.FViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的短视频页面
 */
public class SMVMyVideoListActivity extends BaseActivity {

    /*****************************************
     * 标题相关
     *****************************************/

    private FTitle mTitle;
    /**
     * Keeps the title bar plus its status-bar top margin (set in initTitle) equal to the
     * background image height: a 200px background with a 60px status bar gives a 140px title.
     */
    private FViewHeightListener<View> mViewHeightListener = new FViewHeightListener<View>() {
        @Override
        protected void onPropertyValueChanged(View view, Integer oldValue, Integer newValue) {
            FViewUtil.setHeight(mTitle, newValue - FStatusBarUtils.getBarHeight(getActivity()));
        }
    };

    /*****************************************
     * VIEW相关
     *****************************************/

    private FTabUnderline tab_works;
    private FTabUnderline tab_likes;
    private FViewPager vpg_content;
    private FSelectViewManager<FTabUnderline> mSelectManager = new FSelectViewManager<>();

    /**
     * Read once in onCreate and returned by both page views' getUserId, so both lists and the home
     * request use the same id.
     */
    private String mUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FStatusBarUtils.setTransparent(this);
        setContentView(R.layout.act_v2_my_small_video);

        // Must be set before initViewPager and requestUserHome, which both read it.
        mUserId = UserModelDao.getUserId();

        initTitle();
        // initView must run before initTabs and initViewPager, which dereference the tab and pager
        // fields it assigns.
        initView();
        initTabs();
        initViewPager();
        requestUserHome();
    }

    private void requestUserHome() {
        // On success with an ok response and a non-null user, the tab labels set in initTabs are
        // replaced with the user's works and liked-video counts; in any other case the labels stay
        // as they were.
        CommonInterface.requestUser_home(mUserId, new AppRequestCallback<App_user_homeActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    UserModel model = getActModel().getUser();
                    if (model != null) {
                        tab_works.tv_text.setText(model.getWorks_count());
                        tab_likes.tv_text.setText(model.getLike_svideo_count());
                    }
                }
            }
        });
    }

    private void initViewPager() {
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either list
        // view.
        vpg_content.setOffscreenPageLimit(2);
        //绑定数据
        List<SVUserVideoListView> listData = new ArrayList<>();
        listData.add(getViewWorks());
        listData.add(getViewLikes());

        vpg_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the tab strip in step by selecting the tab at the same index as
                // the page.
                mSelectManager.setSelected(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        LivePagerAdapter adapter = new LivePagerAdapter(getActivity());
        adapter.getDataHolder().setData(listData);
        vpg_content.setAdapter(adapter);
    }

    private void initTabs() {
        // 标签配置
        PropertiesConfig textConfig = new PropertiesConfig<TextViewProperties>() {
            @Override
            public void config(TextViewProperties properties, TextViewProperties other) {
                properties.setTextColor(getResources().getColor(R.color.res_text_gray_l));
                other.setTextColor(getResources().getColor(R.color.res_main_color));

                properties.setPaddingBottom(FResUtil.dp2px(8));
                other.setPaddingBottom(FResUtil.dp2px(8));
            }
        };

        // 底部线配置
        PropertiesConfig viewConfig = new PropertiesConfig<ViewProperties>() {
            @Override
            public void config(ViewProperties properties, ViewProperties other) {
                properties.setWidth(FResUtil.dp2px(13));
                properties.setBackgroundColor(Color.TRANSPARENT);

                other.setBackgroundColor(getResources().getColor(R.color.res_main_color));
            }
        };

        tab_works.tv_text.setText("作品");
        FViewSelection.ofTextView(tab_works.tv_text).setConfig(textConfig).setSelected(false);
        FViewSelection.ofView(tab_works.view_underline).setConfig(viewConfig).setSelected(false);

        tab_likes.tv_text.setText("喜欢");
        FViewSelection.ofTextView(tab_likes.tv_text).setConfig(textConfig).setSelected(false);
        FViewSelection.ofView(tab_likes.view_underline).setConfig(viewConfig).setSelected(false);

        // Selecting a tab moves the pager to that tab's page; deselection events are ignored.
        mSelectManager.addCallback(new SelectManager.Callback<FTabUnderline>() {
            @Override
            public void onSelectedChanged(boolean selected, FTabUnderline item) {
                if (selected) {
                    if (item == tab_works) {
                        vpg_content.setCurrentItem(0);
                    } else if (item == tab_likes) {
                        vpg_content.setCurrentItem(1);
                    }
                }
            }
        });

        // Items are registered in the same order as the pages; clicking tab_works selects the
        // works page at start.
        mSelectManager.setItems(tab_works, tab_likes);
        mSelectManager.performClick(tab_works);
    }

    private void initView() {
        vpg_content = (FViewPager) findViewById(R.id.vpg_content);
        tab_works = (FTabUnderline) findViewById(R.id.tab_works);
        tab_likes = (FTabUnderline) findViewById(R.id.tab_likes);

        // The watched view is the title background; its height drives mTitle's height through
        // mViewHeightListener.
        mViewHeightListener.setView(findViewById(R.id.iv_title_bg));
    }

    private void initTitle() {
        mTitle = findViewById(R.id.title);
        mTitle.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);
        mTitle.getItemMiddle().textTop().setText("小视频");
        mTitle.getItemMiddle().textTop().setTextColor(getResources().getColor(R.color.white));
        mTitle.getItemMiddle().textTop().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // A top margin of one status-bar height pushes the title below the transparent status bar;
        // the height listener subtracts the same amount.
        FViewUtil.setMarginTop(mTitle, FStatusBarUtils.getBarHeight(getActivity()));
    }


    /**
     * The pages are the list views themselves; getView returns the stored instance for a position,
     * so each page is always the same view object.
     */
    private class LivePagerAdapter extends FPagerAdapter<SVUserVideoListView> {
        private LivePagerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            return getDataHolder().get(position);
        }
    }

    /**
     * 点赞
     */
    private SVLikesVideoListView mViewLikes;
    /**
     * Created once and reused; the anonymous subclass reports mUserId as its user id.
     */
    private SVLikesVideoListView getViewLikes() {
        if (mViewLikes == null) {
            mViewLikes = new SVLikesVideoListView(this, null) {
                @Override
                public String getUserId() {
                    return mUserId;
                }
            };
        }
        return mViewLikes;
    }

    /**
     * 作品
     */
    private SVWorksVideoListView mViewWorks;
    /**
     * Created once and reused; the anonymous subclass reports mUserId as its user id, like the
     * likes view.
     */
    private SVWorksVideoListView getViewWorks() {
        if (mViewWorks == null) {
            mViewWorks = new SVWorksVideoListView(this, null) {
                @Override
                public String getUserId() {
                    return mUserId;
                }
            };
        }
        return mViewWorks;
    }

    /**
     * 设置参数
     *
     * @param contentView
     */
    @Override
    protected void onInitContentView(View contentView) {
        super.onInitContentView(contentView);
        // With fitsSystemWindows off, content draws under the transparent status bar; the title's
        // top margin makes room for it.
        contentView.setFitsSystemWindows(false);
    }
}
