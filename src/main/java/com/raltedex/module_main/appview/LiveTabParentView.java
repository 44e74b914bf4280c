/*
 * Shows live rooms in a pull-to-refresh grid with up to three header views (category, recommend
 * strip, banner) and keeps them in step with the server and with IM messages. Subclasses supply
 * the list type, category type, preview tag and span count, load pages themselves, and pass each
 * result to bindData and then notifyRequestFinish. The LiveRoomListRefreshBusiness is told about
 * visibility and activity resume/stop, and it calls back into onRefreshAll and
 * onRefreshCurrentVisible; the latter re-fetches only the rooms on screen and patches them in
 * place. A tapped room is joined with recommend rooms placed before list rooms, so the index is
 * offset to match, and a network check runs first.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveVideoCategoryActivity;
import com.raltedex.live.adapter.LiveTabRecyclerAdapter;
import com.raltedex.live.appview.LiveTabHeaderBannerView;
import com.raltedex.live.appview.LiveTabHeaderCategoryView;
import com.raltedex.live.appview.LiveTabHeaderRecommendView;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ViewLiveTabParentBinding;
import com.raltedex.live.event.EReSelectTabLiveBottom;
import com.raltedex.live.model.BigClassifyModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.model.custommsg.CustomMsgLiveStopped;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.utils.LiveNetChecker;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.live.module_model.constant.LiveState;
import com.raltedex.module_main.business.LiveRoomListRefreshBusiness;
import com.raltedex.module_main.room.RoomVideoPreviewManager;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.vlevel.FVisibleLevelItem;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveTabParentView extends FControlView implements LiveRoomListRefreshBusiness.RefreshCallback, PullToRefreshView.OnRefreshCallback, FVisibleLevelItem.VisibilityCallback
{
    /**
     * Single mode loads one page by number and may advance mPage; multiple mode replaces the whole
     * list, keeps the scroll spot and leaves mPage as it is.
     */
    protected static final int RENOVATE_SINGLE = 0;
    protected static final int RENOVATE_MULTIPLE = 1;

    protected ViewLiveTabParentBinding mBinding;

    private RequestHandler mRequestCurrentHandler;

    /**
     * Last page number whose single-mode load added rooms; starts at 1, and footer loads ask for
     * mPage + 1.
     */
    private int mPage = 1;
    /**
     * Adapter position, headers included, of the first visible item, saved each time scrolling
     * stops; -1 until the first stop.
     */
    private int mFirstPosition = -1;
    private RecyclerView.ItemDecoration mItemDecoration;
    private LiveRoomListRefreshBusiness mRefreshBusiness;

    private LiveTabHeaderRecommendView mHeaderRecommendView; //头部-推荐
    private LiveTabHeaderCategoryView mHeaderCategoryView;  //头部-类型
    private LiveTabHeaderBannerView mHeaderBannerView;//头部-Banner
    protected LiveTabRecyclerAdapter mAdapter;
    private LiveRoomListModel mLiveModel;

    public LiveTabParentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_tab_parent);
        initView();
    }

    public int getPage() {
        return mPage;
    }

    /**
     * 获得列表类型
     *
     * @param haveRecommend 是否有推荐数据
     */
    protected abstract int getListType(boolean haveRecommend);

    /**
     * 获得分类类型
     */
    protected abstract int getCategoryType();

    /**
     * 获得预览标记
     */
    protected abstract String getPreviewTag();

    /**
     * 获得页卡每行显示数量
     */
    protected abstract int getSpanCount();

    /**
     * 是否显示位置信息
     */
    protected boolean isDisplayDistance()
    {
        return false;
    }

    /**
     * 是否显示排名信息
     */
    protected boolean isDisplayRank()
    {
        return false;
    }

    /**
     * Runs from the constructor: padding, layout, decoration and listeners are set first, headers
     * are built before the adapter is attached, and the refresh business is initialised before the
     * first header refresh starts.
     */
    private void initView()
    {
        mBinding = ViewLiveTabParentBinding.bind(getContentView());
        int countSpace = getSpanCount();
        // One or three columns get 5dp side padding and other counts 9dp; each card also gets 4dp
        // on every side from the item decoration, so with two columns a card sits 9 + 4 = 13dp
        // from the screen edge.
        if (countSpace == 1 || countSpace == 3) {
            FViewUtil.setPaddingRight(mBinding.rvContent, FResUtil.dp2px(5));
            FViewUtil.setPaddingLeft(mBinding.rvContent, FResUtil.dp2px(5));
        } else {
            FViewUtil.setPaddingRight(mBinding.rvContent, FResUtil.dp2px(9));
            FViewUtil.setPaddingLeft(mBinding.rvContent, FResUtil.dp2px(9));
        }
        mBinding.rvContent.setGridLayoutManager(1, countSpace);
        mBinding.rvContent.addItemDecoration(getItemDecoration());
        //滑动状态改变
        mBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Preview lookup waits until scrolling is at rest rather than running on each
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//如果屏幕已经停止滚动
                    //检查预览
                    RoomVideoPreviewManager.getInstance().findPreview();
                }
            }
        });
        // PULL_BOTH enables both the header pull (first page) and the footer pull (next page),
        // which reach onRefreshingFromHeader and onRefreshingFromFooter.
        mBinding.viewPullToRefresh.setMode(PullToRefreshView.Mode.PULL_BOTH);
        mBinding.viewPullToRefresh.setOnRefreshCallback(this);
        //Head-Recommend 推荐
        mHeaderRecommendView = new LiveTabHeaderRecommendView(getActivity(), null);
        mHeaderRecommendView.setPreviewTag(getPreviewTag());
        mHeaderRecommendView.setCategoryItemClickListener(new LiveTabHeaderRecommendView.OnCategoryItemClickListener() {
            @Override
            public boolean onCategoryItemClick(LiveCategoryModel model) {
                Activity activity = getActivity();
                Intent i = new Intent(activity, LiveVideoCategoryActivity.class);
                i.putExtra("tab_category", model);
                i.putExtra("live_type", getCategoryType());
                activity.startActivity(i);
                return true;
            }

            @Override
            public void onClickRecommendRoom(LiveRoomModel model, int position, final List<LiveRoomModel> data) {
                // Recommend rooms go first, so the position inside the recommend data is already
                // the right index in the merged list.
                final List<LiveRoomModel> currentData = new ArrayList<>();
                currentData.addAll(data);
                currentData.addAll(getAdapter().getDataHolder().getData());
                joinRoom(currentData, position);
            }
        });
        //Head-Category 类型
        mHeaderCategoryView = new LiveTabHeaderCategoryView(getActivity(), null);
        //Head-Banner 广告
        mHeaderBannerView = new LiveTabHeaderBannerView(getActivity(), null);
        mHeaderBannerView.setBannerItemClickCallback(new ItemClickCallback<LiveBannerModel>() {
            @Override
            public void onItemClick(int position, LiveBannerModel model, View view) {
                // parseType yields the target intent or null; on null the tap does nothing.
                Intent intent = model.parseType(getActivity());
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
        mBinding.rvContent.setAdapter(getAdapter());
        mBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动状态改变时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //屏幕已经停止滚动,记录第一个可见位置
                    mFirstPosition = mBinding.rvContent.getGridLayoutManager().findFirstCompletelyVisibleItemPosition();
                    // If no item is fully visible, for example when a header is taller than the
                    // screen, the partly visible first item is used instead.
                    if (mFirstPosition == RecyclerView.NO_POSITION) {
                        mFirstPosition = mBinding.rvContent.getGridLayoutManager().findFirstVisibleItemPosition();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Starting a header refresh here triggers onRefreshingFromHeader, which subclasses use to
        // load the first page.
        getRefreshBusiness().init();
        mBinding.viewPullToRefresh.startRefreshingFromHeader();
    }

    /**
     * Created on first use so that initView and the callbacks share one instance; this view is its
     * RefreshCallback.
     */
    protected LiveRoomListRefreshBusiness getRefreshBusiness() {
        if (mRefreshBusiness == null) {
            mRefreshBusiness = new LiveRoomListRefreshBusiness();
            mRefreshBusiness.setCallback(this);
        }
        return mRefreshBusiness;
    }

    /**
     * 创建头部
     */
    protected void createHeadView() {
    }

    /**
     * 添加头视图
     *
     * @param position   0为第1个开始
     */
    protected void addHeadView(View headerView, int position) {
        getAdapter().addHeaderView(headerView, position);
    }

    public void scrollToTop() {
        mBinding.rvContent.smoothScrollToPosition(0);
    }

    @Override
    public void onRefreshingFromHeader(PullToRefreshView view) {
    }

    @Override
    public void onRefreshingFromFooter(PullToRefreshView view) {
    }

    /**
     * Re-checks video preview for this tab's tag; subclasses extend this to reload their list.
     */
    @Override
    public void onRefreshAll() {
        RoomVideoPreviewManager.getInstance().checkPreview(getPreviewTag());
    }

    @Override
    public void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item) {
        getRefreshBusiness().log(getClass().getSimpleName() + " visible: " + visible);
        getRefreshBusiness().setIsVisible(visible);
        getRefreshBusiness().notifyRefreshTask(visible);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        getRefreshBusiness().notifyRefreshTask(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        getRefreshBusiness().notifyRefreshTask(false);
    }

    /**
     * Cancels any request still pending so only the newest result is applied, then gathers the
     * room ids of every visible row and asks the server for their current state.
     */
    @Override
    public void onRefreshCurrentVisible() {
        cancelRefreshCurrentRequest();

        GridLayoutManager layoutManager = mBinding.rvContent.getGridLayoutManager();
        int firstVisibleItemPosition;
        int lastVisibleItemPosition;
        // If the visible range cannot be read, the refresh is skipped without a request.
        try {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        final List<Integer> roomIdList = new ArrayList<>();
        boolean haveRecommend = false;

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            if (getAdapter().isHeader(i)) {
                // The recommend header's visible room ids decide haveRecommend and so the list
                // type sent.
                if (mHeaderRecommendView != null && layoutManager.findViewByPosition(i) == mHeaderRecommendView) {
                    // Recommend room ids are added to the same id list, ahead of any list rooms
                    // below the header.
                    roomIdList.addAll(mHeaderRecommendView.getVisibleRoomIdList());
                    if (FCollectionUtil.isEmpty(roomIdList)) {
                        haveRecommend = false;
                    } else {
                        haveRecommend = true;
                    }
                }
            } else {
                LiveRoomModel roomModel = getAdapter().getData(i);
                if (roomModel != null) {
                    roomIdList.add(roomModel.getRoom_id());
                }
            }
        }

        // Nothing on screen to refresh, so no request is sent.
        if (FCollectionUtil.isEmpty(roomIdList)) {
            return;
        }

        mRequestCurrentHandler = CommonInterface.requestRefreshVideo(roomIdList, getListType(haveRecommend), new AppRequestCallback<LiveRoomListModel>() {
            @Override
            public void onSuccess() {
                mRequestCurrentHandler = null;
                // The handler is cleared first, so a failed response still lets the next refresh
                // start without cancelling it.
                if (!getActModel().isOk()) {
                    return;
                }

                getRefreshBusiness().setRequestCurrentTime(System.currentTimeMillis());

                if (mHeaderRecommendView != null) {
                    mHeaderRecommendView.updateData(getActModel().getRecommend());
                }
                List<LiveRoomModel> srcList = getActModel().getList();
                List<LiveRoomModel> currentList = getAdapter().getDataHolder().getData();
                // Each returned room is matched by equals: stopped rooms are removed, others
                // replace the old entry at the same index, and rooms no longer in the list are
                // ignored. Example: current [A, B, C] with B stopped and C updated gives [A, C'].
                for (LiveRoomModel model : srcList) {
                    if (model.getLive_in() == LiveState.STOP) {
                        currentList.remove(model);
                    } else {
                        int position = currentList.indexOf(model);
                        if (position == -1) {
                            continue;
                        }
                        currentList.remove(position);
                        currentList.add(position, model);
                    }
                }

                // A full notify is used because removals shift later positions.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Saves the model for notifyRequestFinish and records the time of this full load on the
     * refresh business; page 1 rebuilds the headers, other pages merge into the list.
     */
    protected void bindData(LiveRoomListModel data, int page, int renovateType)
    {
        mLiveModel = data;
        getRefreshBusiness().setRequestAllTime(System.currentTimeMillis());

        if (page == 1)
        {
            createHeadView();
            List<BigClassifyModel> classifyData = data.getBig_classify();
            // Each header is removed before it is optionally re-added, so repeated first-page
            // binds never stack copies; headers come back in the order category, recommend,
            // banner.
            getAdapter().removeHeaderView(mHeaderCategoryView);
            if (!FCollectionUtil.isEmpty(classifyData))
            {
                mHeaderCategoryView.setData(classifyData);
                getAdapter().addHeaderView(mHeaderCategoryView);
            }

            //有全量更新重置recommendData
            getAdapter().removeHeaderView(mHeaderRecommendView);
            // Unlike the other two headers, the recommend header is re-added even when its data is
            // empty.
            mHeaderRecommendView.setData(data.getRecommend(), data.getVideo_classified());
            getAdapter().addHeaderView(mHeaderRecommendView);

            List<LiveBannerModel> bannerData = data.getBanner();
            getAdapter().removeHeaderView(mHeaderBannerView);
            if (!FCollectionUtil.isEmpty(bannerData))
            {
                mHeaderBannerView.setData(bannerData);
                getAdapter().addHeaderView(mHeaderBannerView);
            }
        }

        List<LiveRoomModel> roomData = data.getList();
        int roomDataCount = 0;
        if (! FCollectionUtil.isEmpty(roomData)) {
            roomDataCount = roomData.size();
        }
        // First page or multiple mode replaces the list; 12dp top padding is used only when no
        // header sits above the rooms.
        if (page == 1 || renovateType == RENOVATE_MULTIPLE) {
            if (getAdapter().getHeadCount() == 0) {
                FViewUtil.setPaddingTop(mBinding.rvContent, FResUtil.dp2px(12));
            } else {
                FViewUtil.setPaddingTop(mBinding.rvContent, FResUtil.dp2px(0));
            }
            getAdapter().getDataHolder().setData(roomData);
            //判断有没有相应下标值,有则滚动到指定位置
            int headCount = getAdapter().getHeadCount();
            // If the saved first position is past the end of the new list, it is clamped to the
            // last item and scrolled to. Example: 3 headers and 10 rooms with a saved position of
            // 20 gives 13 <= 20, so it scrolls to 12; with no headers and no rooms it becomes -1,
            // then 0.
            if (renovateType == RENOVATE_MULTIPLE && roomDataCount + headCount <= mFirstPosition) {
                mFirstPosition = roomDataCount + headCount - 1;
                if (mFirstPosition < 0) {
                    mFirstPosition = 0;
                }
                mBinding.rvContent.scrollToPosition(mFirstPosition);
            }
        } else {
            // Rooms already shown are replaced in place and dropped from the batch, and the rest
            // are appended; walking backwards keeps roomData.remove(i) from skipping items.
            // Example: current [A, B] plus page [B', C] gives [A, B'], then C is appended.
            if (roomData == null) {
                roomData = new ArrayList<>();
            }
            List<LiveRoomModel> currentList = getAdapter().getDataHolder().getData();
            for (int i = roomData.size() - 1; i >= 0; i--) {
                LiveRoomModel model = roomData.get(i);
                int position = currentList.indexOf(model);
                if (position == -1) {
                    continue;
                }
                currentList.remove(position);
                currentList.add(position, model);
                roomData.remove(i);
            }
            getAdapter().getDataHolder().addData(roomData);
            getAdapter().notifyDataSetChanged();
        }

        // Here roomData holds only rooms that were newly appended when a later page is merged, so
        // a page that is empty or made only of duplicates leaves mPage alone and the next footer
        // pull asks for the same page again.
        if (! FCollectionUtil.isEmpty(roomData)) {
            if (renovateType == RENOVATE_SINGLE) {
                mPage = page;
            }
        }
    }

    /**
     * Stops the pull spinner and picks the state layout: Empty when no model has been bound yet,
     * or when the rooms, recommend and video_classified lists are all empty; Content otherwise.
     */
    protected void notifyRequestFinish()
    {
        mBinding.viewPullToRefresh.stopRefreshing();

        if (mLiveModel == null)
        {
            mBinding.viewStateLayout.setShowType(FStateLayout.ShowType.Empty);
            return;
        }
        boolean isRoomEmpty = FCollectionUtil.isEmpty(getAdapter().getDataHolder().getData());
        boolean isRecommendEmpty = FCollectionUtil.isEmpty(mLiveModel.getRecommend());
        boolean isClassifyEmpty = FCollectionUtil.isEmpty(mLiveModel.getVideo_classified());

        if (isRoomEmpty && isRecommendEmpty && isClassifyEmpty)
        {
            mBinding.viewStateLayout.setShowType(FStateLayout.ShowType.Empty);
        } else
        {
            mBinding.viewStateLayout.setShowType(FStateLayout.ShowType.Content);
        }
    }

    private void cancelRefreshCurrentRequest()
    {
        if (mRequestCurrentHandler == null)
        {
            return;
        }
        mRequestCurrentHandler.cancel();
        mRequestCurrentHandler = null;
    }

    /**
     * One shared instance; 4dp on every side puts 8dp between neighbouring cards.
     */
    public RecyclerView.ItemDecoration getItemDecoration()
    {
        if (mItemDecoration == null)
        {
            mItemDecoration = new RecyclerView.ItemDecoration()
            {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
                {
                    super.getItemOffsets(outRect, view, parent, state);
                    int space = FResUtil.dp2px(4);
                    outRect.set(space, space, space, space);
                }
            };
        }
        return mItemDecoration;
    }

    /**
     * Built on first use, which happens during the constructor through initView, so the
     * isDisplayDistance, isDisplayRank and getPreviewTag overrides are read before any subclass
     * field initialisers have run.
     */
    protected LiveTabRecyclerAdapter getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = new LiveTabRecyclerAdapter(getActivity());
            mAdapter.setShowDistance(isDisplayDistance());
            mAdapter.setShowRank(isDisplayRank());
            mAdapter.setPreviewTag(getPreviewTag());
            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<LiveRoomModel>() {
                @Override
                public void onItemClick(LiveRoomModel model, View view) {
                    // The tapped room's index in the list is shifted by the recommend room count
                    // because recommend rooms are placed first. Example: 3 recommend rooms and a
                    // tap on list index 1 give position 4.
                    List<LiveRoomModel> currentData = new ArrayList<>();
                    List<LiveRoomModel> dataList = getAdapter().getDataHolder().getData();
                    int positionNormal = dataList.indexOf(model);
                    if (mHeaderRecommendView != null) {
                        List<LiveRoomModel> data = mHeaderRecommendView.getData();
                        if (!FCollectionUtil.isEmpty(data)) {
                            if (!FCollectionUtil.isEmpty(data)) {
                                currentData.addAll(data);
                                positionNormal = positionNormal + data.size();
                            }
                        }
                    }
                    currentData.addAll(dataList);
                    joinRoom(currentData, positionNormal);
                }
            });
        }
        return mAdapter;
    }

    /**
     * 进入房间前检查是否是移动网络
     */
    private void joinRoom(final List<LiveRoomModel> list, final int position) {
        LiveNetChecker.check(getActivity(), new LiveNetChecker.CheckResultListener() {
            @Override
            public void onAccepted() {
                AppRuntimeWorker.joinRoom(list, position, getActivity());
            }

            @Override
            public void onRejected() {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        // IM messages are received only while the view is attached to a window.
        super.onAttachedToWindow();
        FIMManager.getInstance().addMsgCallback(mMsgCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching unregisters the IM callback and shuts down the refresh business.
        if (mMsgCallback != null) {
            FIMManager.getInstance().removeMsgCallback(mMsgCallback);
        }
        getRefreshBusiness().onDestroy();
    }

    /**
     * 自定义房间消息回调
     */
    private FIMMsgCallback mMsgCallback = new FIMMsgCallback() {
        @Override
        public boolean ignoreMsg(FIMMsg msg) {
            return false;
        }

        @Override
        public void onReceiveMsg(FIMMsg msg) {
            switch (msg.getDataType()) {
                //房间自动销毁
                case 18:
                    final CustomMsgLiveStopped data = (CustomMsgLiveStopped) msg.getData();
                    if (data != null) {
                        int roomId = data.getRoom_id();
                        onRoomClosed(roomId);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 再次选中底部直播页卡时回到顶部
     */
    private FEventObserver<EReSelectTabLiveBottom> mEReSelectTabLiveBottomFEventObserver = new FEventObserver<EReSelectTabLiveBottom>() {
        @Override
        public void onEvent(EReSelectTabLiveBottom event) {
            if (event.index == 0) {
                mBinding.rvContent.scrollToPosition(0);
            }
        }
    }.setLifecycle(this);

    /**
     * 收到房间关闭消息回调
     *
     * @param roomId 需要关闭的房间id
     */
    private void onRoomClosed(final int roomId) {
        try {
            LogUtil.i("onRoomClosed需要关闭的房间id：" + roomId + "" + getClass().getSimpleName());
            //循环推荐列表
            if (mHeaderRecommendView != null) {
                final List<LiveRoomModel> listRecommend = mHeaderRecommendView.getData();
                final LiveRoomModel model = getTargetRoom(roomId, listRecommend);
                if (model != null) {
                    LogUtil.v("onRoomClosed 关闭推荐的房间id：" + roomId);
                    listRecommend.remove(model);
                    mHeaderRecommendView.updateData(listRecommend);
                }
            }

            //直播列表里面有就删除
            List<LiveRoomModel> listNormal = getAdapter().getDataHolder().getData();
            final int positionNormal = getTargetRoomIndex(roomId, listNormal);
            if (positionNormal != -1) {
                LogUtil.d("onRoomClosed 关闭列表的房间id：" + roomId + "" + getClass().getSimpleName() + " Index: " + positionNormal + " headCount:" + getAdapter().getHeadCount());
                getAdapter().getDataHolder().removeData(positionNormal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first room whose id matches, or null for an empty list or no match.
     */
    private LiveRoomModel getTargetRoom(int roomId, List<LiveRoomModel> list) {
        if (FCollectionUtil.isEmpty(list)) {
            return null;
        }
        for (LiveRoomModel model : list) {
            if (roomId == model.getRoom_id()) {
                return model;
            }
        }
        return null;
    }

    /**
     * Same match as getTargetRoom but returns the index, or -1.
     */
    private int getTargetRoomIndex(int roomId, List<LiveRoomModel> list) {
        if (FCollectionUtil.isEmpty(list)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (roomId == list.get(i).getRoom_id()) {
                return i;
            }
        }
        return -1;
    }
}
