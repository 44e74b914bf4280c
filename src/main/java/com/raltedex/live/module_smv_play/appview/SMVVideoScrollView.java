/*
 * Hosts a vertical ViewPager2 of video detail pages inside a pull-to-refresh view and a state
 * layout, and decides which page plays, which pages preload and which are sent offscreen. Page
 * selection, scroll settling, attachment of the current page's view, data changes and visibility
 * changes all lead into one shared delayed task that runs checkVideoView. That check pushes the
 * stored visibility flag to the current page, sends every other cached page offscreen and prepares
 * its neighbours. Visibility is held in one flag written only by setUIVisible. Hiding schedules a
 * delayed stop of the next page's preload, and showing again cancels it.
 */
package com.raltedex.live.module_smv_play.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.log.SMVPlayLogger;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.adapter.SMVVideoDetailsAdapter;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsView;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoScrollBinding;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.vlevel.FVisibleLevelItem;
import com.sd.libcore.view.FControlView;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementing VisibilityCallback lets visibility changes reported for this view's level item
 * drive setUIVisible directly.
 */
public class SMVVideoScrollView extends FControlView implements FVisibleLevelItem.VisibilityCallback
{
    /**
     * The adapter owns both the data holder and the position-to-view lookup, so every size check
     * and every page view used in this class comes from it.
     */
    private final SMVVideoDetailsAdapter mAdapter = new SMVVideoDetailsAdapter();
    /**
     * 页面是否可见
     */
    private boolean mIsUIVisible = false;

    /**
     * This is the single entry point to checkVideoView. Callers either run it at once (visibility
     * change, scroll idle) or post it 500 ms ahead (selection, new data, deletion, current page
     * attached), so the check happens after the pager has bound the page.
     */
    private final FDelayTask mCheckVideoTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            checkVideoView();
        }

        @Override
        protected void onPost(long mills)
        {
            // Keeps the task's own posting behaviour and only adds a log line with the position at
            // posting time.
            super.onPost(mills);
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoScrollView.class)
                    .add("mCheckVideoTask onPost")
                    .pair("position", getCurrentPosition())
                    .instance(SMVVideoScrollView.this)
                    .toString());
        }
    };

    /**
     * Runs 5000 ms after the page is hidden to stop the preload that startPreload began on the
     * next page. It is cancelled when the page is shown again, when another page is selected and
     * on detach.
     */
    private final FDelayTask mStopPreloadTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            // Only the following page is handled here, because startPreload already gives the
            // previous page preloadStop directly.
            final int nextPosition = getCurrentPosition() + 1;
            final SMVVideoDetailsView nextView = getPositionView(nextPosition);
            // The next view can be missing from the adapter or already detached by recycling; in
            // either case there is nothing to stop.
            if (nextView != null && FViewUtil.isAttached(nextView))
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("stop preload")
                        .pair("nextPosition", nextPosition)
                        .instance(SMVVideoScrollView.this)
                        .toString());

                nextView.stopPreload();
            }
        }

        @Override
        protected void onPost(long mills)
        {
            super.onPost(mills);
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoScrollView.class)
                    .add("mStopPreloadTask onPost")
                    .pair("position", getCurrentPosition())
                    .instance(SMVVideoScrollView.this)
                    .toString());
        }
    };

    /**
     * Gates pull gestures so they only start at the ends of the list and never fight the vertical
     * pager's own swipes.
     */
    private final PullToRefreshView.PullCondition mPullCondition = new PullToRefreshView.PullCondition()
    {
        @Override
        public boolean canPullFromHeader(PullToRefreshView view)
        {
            final int size = mAdapter.getDataHolder().size();
            final int position = getCurrentPosition();

            // Header pull is allowed on an empty list or on the first page. For example, size 10
            // at position 3 gives false, while size 0 gives true at any position.
            final boolean result = (size <= 0 || position <= 0);

            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoScrollView.class)
                    .add("canPullFromHeader")
                    .pair("size", size)
                    .pair("position", position)
                    .pair("result", result)
                    .instance(SMVVideoScrollView.this)
                    .toString());

            return result;
        }

        @Override
        public boolean canPullFromFooter(PullToRefreshView view)
        {
            final int size = mAdapter.getDataHolder().size();
            final int position = getCurrentPosition();

            // Footer pull is allowed only on the last page of a non-empty list. Size 10 at
            // position 9 gives true and at position 8 gives false. Size 0 gives false, so an empty
            // list can refresh but not load more.
            final boolean result = (size > 0 && position == size - 1);

            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoScrollView.class)
                    .add("canPullFromFooter")
                    .pair("size", size)
                    .pair("position", position)
                    .pair("result", result)
                    .instance(SMVVideoScrollView.this)
                    .toString());

            return result;
        }
    };

    private Callback mCallback;
    private final SmvViewVideoScrollBinding mBinding;

    public SMVVideoScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("create")
                .instance(this)
                .toString());

        // The binding must exist before the next steps, because getViewPager and
        // getPullToRefreshView both read fields of mBinding.
        setContentView(R.layout.smv_view_video_scroll);
        mBinding = SmvViewVideoScrollBinding.bind(getContentView());

        initViewPager(getViewPager());

        // The condition reads the adapter and the pager, both of which are ready once
        // initViewPager has run.
        getPullToRefreshView().setPullCondition(mPullCondition);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setUIVisible(boolean visible)
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("setUIVisible")
                .pair("visible", visible)
                .instance(this)
                .toString());

        // Stored before the check runs so that checkVideoView and startPreload see the new value.
        mIsUIVisible = visible;
        // Runs synchronously, so the current page starts or stops playing at once instead of after
        // a delay.
        mCheckVideoTask.runImmediately();

        if (mIsUIVisible)
        {
            // Becoming visible cancels a pending stop, so the next page keeps what it has already
            // preloaded.
            mStopPreloadTask.removeDelay();
        } else
        {
            // When hidden, the next page's preload is kept for 5 seconds before being stopped,
            // which keeps a quick return cheap.
            mStopPreloadTask.runDelay(5000);
        }
    }

    /**
     * 滑动打开用户页
     */
    public void openUserInfo()
    {
        // Null when the adapter has no view yet for the current position, for example before data
        // arrives.
        final SMVVideoDetailsView view = getCurrentVideoView();
        if (view == null)
        {
            return;
        }
        view.swipeOpenUserInfo();
    }

    public final int getCurrentPosition()
    {
        // Reads straight from the pager, so it is 0 on an empty list and changes as soon as a page
        // is selected.
        return getViewPager().getCurrentItem();
    }

    public FPullToRefreshView getPullToRefreshView()
    {
        return mBinding.viewPullRefresh;
    }

    public FStateLayout getStateLayout()
    {
        return mBinding.viewStateLayout;
    }

    private ViewPager2 getViewPager()
    {
        return mBinding.vp2;
    }

    private void initViewPager(ViewPager2 viewPager)
    {
        // A limit of 1 keeps the adjacent pages created and attached; startPreload and the
        // stop-preload task only act on attached neighbours.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {
                super.onPageScrollStateChanged(state);
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("onPageScrollStateChanged")
                        .pair("state", state)
                        .pair("position", getCurrentPosition())
                        .instance(SMVVideoScrollView.this)
                        .toString());

                // Running at idle catches the case where a drag settles back on the same page,
                // which fires no onPageSelected.
                if (state == ViewPager2.SCROLL_STATE_IDLE)
                {
                    mCheckVideoTask.runImmediately();
                }
            }

            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("onPageSelected")
                        .pair("position", position)
                        .pair("totalSize", mAdapter.getDataHolder().getData().size())
                        .instance(SMVVideoScrollView.this)
                        .toString());

                // The global flag is set once the user moves past the first page. It is never
                // cleared here.
                if (position > 0)
                {
                    AppConfig.isPlaySmallVideoConfirmed = true;
                }

                // The delay gives the adapter time to bind the view at the new position. A pending
                // stop-preload from a hidden state is dropped because the page it targeted is no
                // longer the next one.
                mCheckVideoTask.runDelay(500);
                mStopPreloadTask.removeDelay();

                // The subclass hook is called after playback checks are scheduled.
                onPageChanged(position);
            }
        });

        mAdapter.setCallback(new SMVVideoDetailsAdapter.Callback()
        {
            @Override
            public void onVideoDeleted(SMVVideoDetailsResponse data)
            {
                // The id is only used for logging, so a null response or a null info field simply
                // logs a null id.
                final String videoId;
                if (data == null || data.getInfo() == null)
                {
                    videoId = null;
                } else
                {
                    videoId = data.getInfo().getWeibo_id();
                }

                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("SMVVideoDetailsAdapter.onVideoDeleted")
                        .pair("videoId", videoId)
                        .pair("totalSize", mAdapter.getDataHolder().size())
                        .pair("currentPosition", getCurrentPosition())
                        .instance(SMVVideoScrollView.this)
                        .toString());

                // Removal comes first so the subclass hook sees the updated list. The pager's
                // current item may now hold a different video, hence the delayed recheck.
                mAdapter.getDataHolder().removeData(data);
                onDataRemoved();

                mCheckVideoTask.runDelay(500);
            }

            @Override
            public void onAttachedToWindow(SMVVideoDetailsView view)
            {
                final int position = view.getPosition();
                final int currentPosition = getCurrentPosition();

                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("SMVVideoDetailsAdapter.onAttachedToWindow")
                        .pair("position", position)
                        .pair("currentPosition", currentPosition)
                        .pair("mIsUIVisible", mIsUIVisible)
                        .pair("view", view)
                        .instance(SMVVideoScrollView.this)
                        .toString());

                // Only the attach of the current page schedules a check, which covers the case
                // where the earlier check found no view at this position.
                if (position == currentPosition)
                {
                    mCheckVideoTask.runDelay(500);
                }

                // The subclass hook runs before the external callback, and the callback is skipped
                // when none is set.
                onDetailsViewAttachedToWindow(view);

                if (mCallback != null)
                {
                    mCallback.onDetailsViewAttachedToWindow(view);
                }
            }

            @Override
            public void onDetachedFromWindow(SMVVideoDetailsView view)
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("SMVVideoDetailsAdapter.onDetachedFromWindow")
                        .pair("position", view.getPosition())
                        .pair("view", view)
                        .instance(SMVVideoScrollView.this)
                        .toString());
            }
        });
        // The adapter is set last so its callback is registered before any detail view can be
        // created and attached.
        viewPager.setAdapter(mAdapter);
    }

    private void checkVideoView()
    {
        final SMVVideoDetailsView videoView = getCurrentVideoView();

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("checkVideoView")
                .pair("position", getCurrentPosition())
                .pair("mIsUIVisible", mIsUIVisible)
                .pair("currentVideoView", videoView)
                .instance(this)
                .toString());

        // With no view yet, nothing happens; that view's later attach will schedule the check
        // again.
        if (videoView != null)
        {
            // The order matters: the current page gets the visibility state first, the other pages
            // are sent offscreen, and then startPreload prepares the neighbours again.
            videoView.setUIVisible(mIsUIVisible);
            videoView.forceLayoutView();

            offScreenOtherVideoView();
            startPreload();
        }
    }

    //--------------- data start ---------------

    public List<SMVVideoDetailsResponse> getData()
    {
        return mAdapter.getDataHolder().getData();
    }

    public void setData(List<SMVVideoDetailsResponse> list)
    {
        // Defaults to selecting the first item.
        setData(list, 0);
    }

    public void setData(List<SMVVideoDetailsResponse> list, int index)
    {
        final int size = list == null ? 0 : list.size();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("setData")
                .pair("size", size)
                .pair("playIndex", index)
                .instance(this)
                .toString());

        // The state layout is switched right after the data is replaced, so an empty list shows
        // the empty state.
        mAdapter.getDataHolder().setData(list);
        checkStateLayout();

        // The check is posted before the position jump; the jump's onPageSelected posts it again
        // if the page changes.
        mCheckVideoTask.runDelay(500);

        // The index is applied only when it is valid for the list, without smooth scrolling. A
        // null list or an out-of-range index, such as 5 on a list of 3, leaves the pager's current
        // item unchanged.
        if (FCollectionUtil.isIndexLegal(list, index))
        {
            getViewPager().setCurrentItem(index, false);
        }
    }

    public void addData(List<SMVVideoDetailsResponse> list)
    {
        // Appending neither updates the state layout nor schedules a check, because the current
        // page does not change.
        mAdapter.getDataHolder().addData(list);

        final int size = list == null ? 0 : list.size();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("addData")
                .pair("size", size)
                .pair("totalSize", mAdapter.getDataHolder().size())
                .instance(this)
                .toString());
    }

    protected final SMVVideoDetailsView getCurrentVideoView()
    {
        // May be null; every caller checks before use.
        return getPositionView(getCurrentPosition());
    }

    private void offScreenOtherVideoView()
    {
        final Map<Integer, SMVVideoDetailsView> allViewMap = mAdapter.getAllVideoView();
        if (allViewMap == null || allViewMap.isEmpty())
        {
            return;
        }

        final int currentPosition = getCurrentPosition();
        Set<Map.Entry<Integer, SMVVideoDetailsView>> allViewSet = allViewMap.entrySet();
        for (Map.Entry<Integer, SMVVideoDetailsView> itemEntry : allViewSet)
        {
            // The Integer key is unboxed against the int position, so every cached view except the
            // current one, neighbours included, gets offScreen.
            if (itemEntry.getKey() != currentPosition)
            {
                itemEntry.getValue().offScreen();
            }
        }
    }

    private void startPreload()
    {
        // Nothing is preloaded while hidden; becoming visible runs the check, which comes back
        // here.
        if (!mIsUIVisible)
        {
            return;
        }

        final int current = getCurrentPosition();

        final int nextPosition = current + 1;
        SMVVideoDetailsView nextPositionView = getPositionView(nextPosition);
        // The next page is paused after it preloads, ready to play on swipe. For example, at
        // position 4, page 5 gets preloadPause.
        if (nextPositionView != null && FViewUtil.isAttached(nextPositionView))
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoScrollView.class)
                    .add("preload")
                    .pair("nextPosition", nextPosition)
                    .instance(this)
                    .toString());

            nextPositionView.preloadPause();
        }

        final int prePosition = current - 1;
        // At position 0 this asks for -1, which the null check covers when the adapter has no such
        // view. Otherwise, for example at position 4, page 3 gets preloadStop.
        SMVVideoDetailsView preViewPositionView = getPositionView(prePosition);
        if (preViewPositionView != null && FViewUtil.isAttached(preViewPositionView))
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoScrollView.class)
                    .add("preload")
                    .pair("prePosition", prePosition)
                    .instance(this)
                    .toString());

            preViewPositionView.preloadStop();
        }
    }

    private SMVVideoDetailsView getPositionView(int position)
    {
        return mAdapter.getVideoView(position);
    }

    private void checkStateLayout()
    {
        // Any list with one or more items shows content; zero items shows the empty state.
        if (mAdapter.getDataHolder().size() <= 0)
        {
            getStateLayout().setShowType(FStateLayout.ShowType.Empty);
        } else
        {
            getStateLayout().setShowType(FStateLayout.ShowType.Content);
        }
    }

    //--------------- data end ---------------

    @Override
    public void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item)
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("onLevelItemVisibilityChanged")
                .pair("visible", visible)
                .instance(this)
                .toString());

        // Visibility from the level system goes through the same path as external calls, so the
        // flag and tasks stay consistent.
        setUIVisible(visible);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // The parent's resume handling runs first.
        super.onActivityResumed(activity);
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("onActivityResumed")
                .pair("mIsUIVisible", mIsUIVisible)
                .instance(this)
                .toString());

        // Only a visible page refreshes on resume, and only the current one, which passes false to
        // requestData.
        if (mIsUIVisible)
        {
            SMVVideoDetailsView view = getCurrentVideoView();
            if (view != null)
            {
                view.requestData(false);
            }
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("onAttachedToWindow")
                .instance(this)
                .toString());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("onDetachedFromWindow")
                .instance(this)
                .toString());

        // Pending tasks are cancelled so no playback check or preload stop runs against a detached
        // view.
        mCheckVideoTask.removeDelay();
        mStopPreloadTask.removeDelay();
    }

    /**
     * Empty hook that subclasses can override; it is called on every page selection after checks
     * are scheduled.
     */
    protected void onPageChanged(int position)
    {

    }

    /**
     * Empty hook that subclasses can override; it is called after a deleted video's data has been
     * removed from the adapter.
     */
    protected void onDataRemoved()
    {

    }

    /**
     * Empty hook that subclasses can override; it is called for every detail view attach, before
     * the external callback.
     */
    protected void onDetailsViewAttachedToWindow(SMVVideoDetailsView view)
    {

    }

    /**
     * External listener set through setCallback, told about each detail view attach after the
     * subclass hook.
     */
    public interface Callback
    {
        void onDetailsViewAttachedToWindow(SMVVideoDetailsView view);
    }
}
