/*
 * A bottom navigation bar built from four tab views in the layout plus a create button. setTabs
 * fills the tabs from a model list: it adds tab views when there are more models, hides views that
 * have no model, and moves the create cell to the middle of the row. Tab clicks and create clicks
 * all arrive at onClick, which either reports the create click or runs performSelect, and
 * selectTab makes the same selection from code. performSelect keeps the selected tab in
 * mSelectedTab and reports either a new selection or a reselection to the Callback, when one is
 * set.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveMainTabBinding;
import com.raltedex.live.module_model.common.AppNavigationTabModel;
import com.raltedex.live.view.LiveTabMainMenuView;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页底部导航：页卡，中间是创建按钮
 */
public class LiveMainBottomNavigationView extends FControlView
{
    private final ViewLiveMainTabBinding mBinding;
    /**
     * Holds the four layout tabs first, in order, then any tab views setTabs adds. It only grows,
     * so an index here is also the index of the model the tab shows.
     */
    private final List<LiveTabMainMenuView> mTabViews = new ArrayList<>();
    /**
     * The tab currently marked selected, or null before the first selection. performSelect
     * compares against it to tell a reselect from a new selection.
     */
    private LiveTabMainMenuView mSelectedTab;
    private Callback mCallback;

    public LiveMainBottomNavigationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_main_tab);
        mBinding = ViewLiveMainTabBinding.bind(getContentView());
        mTabViews.addAll(Arrays.asList(mBinding.viewTabFirst, mBinding.viewTabSecond, mBinding.viewTabThird, mBinding.viewTabFourth));
        for (LiveTabMainMenuView item : mTabViews)
        {
            // The view itself is the listener, so every tab click comes to onClick below.
            item.setOnClickListener(this);
        }
        mBinding.ivTabCreateLive.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 设置页卡，少于四个的位置隐藏，多于四个的加在后面，创建按钮在中间
     */
    public void setTabs(List<AppNavigationTabModel> list)
    {
        // Added tabs and the moved create cell both go into the parent of the first tab.
        final ViewGroup row = (ViewGroup) mBinding.viewTabFirst.getParent();
        // the create button's cell (the button and its word)
        final View create = (View) mBinding.ivTabCreateLive.getParent();
        // This loop only adds views. When there are fewer models than views, the surplus views are
        // hidden further down rather than removed.
        while (mTabViews.size() < list.size())
        {
            final LiveTabMainMenuView view = new LiveTabMainMenuView(getContext(), null);
            view.setOnClickListener(this);
            // Zero width with weight 1 gives each added tab an equal share of the row.
            row.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabViews.add(view);
        }
        row.removeView(create);
        // The cell is reinserted after half the tab slots, rounded up, counting at least four
        // slots. For 4 or fewer models the index is (4+1)/2 = 2; for 5 it is 3; for 6 it is 3.
        row.addView(create, (Math.max(list.size(), 4) + 1) / 2);
        for (int i = 0; i < mTabViews.size(); i++)
        {
            final LiveTabMainMenuView view = mTabViews.get(i);
            // Views past the model count are set GONE so they take no room, and selectTab skips
            // them because it checks visibility.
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
            // A tab matches only if it is visible and bound to a model with this id, so a hidden
            // tab that still holds an old model is never picked. The first match wins.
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
        // Clicking the tab that is already selected changes no state and only reports a reselect.
        if (tab == mSelectedTab)
        {
            if (mCallback != null)
            {
                mCallback.onTabReselected(tab.getModel());
            }
            return;
        }
        // The previous tab is cleared first so that only one tab shows as selected.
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
            // Any tab view, whether from the layout or added by setTabs, is selected the same way
            // selectTab does it.
            performSelect((LiveTabMainMenuView) v);
        }
    }

    /**
     * Set through setCallback. Each notification is skipped while it is null.
     */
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
