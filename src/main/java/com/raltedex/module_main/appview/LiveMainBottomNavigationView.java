package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveMainTabBinding;
import com.raltedex.live.module_model.common.AppNavigationTabModel;
import com.raltedex.live.view.LiveTabMainMenuView;
import com.sd.libcore.view.FControlView;

import java.util.List;

/**
 * 主页底部导航：最多四个页卡，中间是创建按钮
 */
public class LiveMainBottomNavigationView extends FControlView
{
    private final ViewLiveMainTabBinding mBinding;
    private final LiveTabMainMenuView[] mTabViews;
    private LiveTabMainMenuView mSelectedTab;
    private Callback mCallback;

    public LiveMainBottomNavigationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_main_tab);
        mBinding = ViewLiveMainTabBinding.bind(getContentView());
        mTabViews = new LiveTabMainMenuView[]{mBinding.viewTabFirst, mBinding.viewTabSecond, mBinding.viewTabThird, mBinding.viewTabFourth};
        for (LiveTabMainMenuView item : mTabViews)
        {
            item.setOnClickListener(this);
        }
        mBinding.ivTabCreateLive.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 设置页卡，多于四个的不显示，少于四个的位置隐藏
     */
    public void setTabs(List<AppNavigationTabModel> list)
    {
        for (int i = 0; i < mTabViews.length; i++)
        {
            final LiveTabMainMenuView view = mTabViews[i];
            if (i < list.size())
            {
                view.setModel(list.get(i));
                view.setVisibility(VISIBLE);
            } else
            {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * 选中页卡
     *
     * @return false-没有这个页卡
     */
    public boolean selectTab(AppNavigationTabModel.TabId tabId)
    {
        for (LiveTabMainMenuView item : mTabViews)
        {
            if (item.getVisibility() == VISIBLE && item.getModel() != null && item.getModel().getTabId() == tabId)
            {
                performSelect(item);
                return true;
            }
        }
        return false;
    }

    private void performSelect(LiveTabMainMenuView tab)
    {
        if (tab == mSelectedTab)
        {
            if (mCallback != null)
            {
                mCallback.onTabReselected(tab.getModel());
            }
            return;
        }
        if (mSelectedTab != null)
        {
            mSelectedTab.setSelected(false);
        }
        mSelectedTab = tab;
        tab.setSelected(true);
        if (mCallback != null)
        {
            mCallback.onTabSelected(tab.getModel());
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.ivTabCreateLive)
        {
            if (mCallback != null)
            {
                mCallback.onClickCreate();
            }
        } else if (v instanceof LiveTabMainMenuView)
        {
            performSelect((LiveTabMainMenuView) v);
        }
    }

    public interface Callback
    {
        void onTabSelected(AppNavigationTabModel model);

        /**
         * 再次点击选中的页卡
         */
        void onTabReselected(AppNavigationTabModel model);

        /**
         * 点击创建按钮
         */
        void onClickCreate();
    }
}
