/*
 * Shows live rooms for one category picked from a horizontal strip above a two-column grid. The
 * category list comes from a stored init model, choosing party or video categories by the live
 * type in the intent, and the selection starts at the category passed in or the first one.
 * mChosenTab is the shared state every request reads; it is set at startup and on category clicks.
 * Requests run at start, on pull-to-refresh and on each new category click, and every response
 * replaces the whole room list. A banner header is attached only when banners arrive, and the
 * empty or content state is chosen after each request finishes.
 */
package com.raltedex.live.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveTabRecyclerAdapter;
import com.raltedex.live.adapter.VideoCategoryAdapter;
import com.raltedex.live.appview.LiveTabHeaderBannerView;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.view.widget.CenterLayoutManager;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoCategoryActivity extends BaseActivity implements ItemClickCallback<LiveCategoryModel> {
    /**
     * Intent extra keys: the tab extra holds a Serializable LiveCategoryModel, and the live type
     * is an int that defaults to 0.
     */
    public static final String KEY_TAB_CATEGORY = "tab_category";
    public static final String LIVE_TYPE = "live_type";
    private ImageView mIvBack;
    private FRecyclerView mRvCategory;
    private VideoCategoryAdapter mCategoryAdapter;
    private FAutoEmptyStateLayout view_state_layout;
    private FPullToRefreshView mPullToRefreshView;
    private LiveTabHeaderBannerView mHeaderView;
    /**
     * The category whose rooms are requested; when it is null, requestData sends nothing and shows
     * the empty state.
     */
    private LiveCategoryModel mChosenTab;
    private LiveTabRecyclerAdapter mVideoListAdapter;
    /**
     * Holds the last list received; onFinish checks it to choose between the empty and content
     * states.
     */
    private List<LiveRoomModel> mVideoList = new ArrayList<>();
    /**
     * Replaced in initView by the stored category list, which the later null check allows to be
     * null.
     */
    private List<LiveCategoryModel> mCategoryList = new ArrayList<>();
    private CenterLayoutManager mCenterLayoutManager;
    //直播类型
    private int mLiveType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FStatusBarUtils.setTransparent(this);
        setContentView(R.layout.activity_video_category);
        // The order matters: initView reads mLiveType and mChosenTab, initListener needs the
        // adapter built in initView, and initData then sends the first request.
        initIntentData();
        initView();
        initListener();
        initData();
    }

    private void initIntentData() {
        mChosenTab = (LiveCategoryModel) getIntent().getSerializableExtra(KEY_TAB_CATEGORY);
        mLiveType = getIntent().getIntExtra(LIVE_TYPE, 0);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mRvCategory = findViewById(R.id.rv_video_category);
        view_state_layout = findViewById(R.id.view_state_layout);
        mPullToRefreshView = findViewById(R.id.view_pull_to_refresh);
        FRecyclerView rvVideoList = findViewById(R.id.rv_video_list);
        mCenterLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvCategory.setLayoutManager(mCenterLayoutManager);

        rvVideoList.setGridLayoutManager(1, 2);
        rvVideoList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 4dp on every side of each cell, so neighbouring cells end up 8dp apart.
                int space = FResUtil.dp2px(4.0F);
                outRect.set(space, space, space, space);
            }
        });

        // If no init model is stored, mCategoryList stays the empty list created with the field.
        InitActModel model = InitActModelDao.query();
        if (model != null) {
            // Party categories are used only for PARTY; any other live type shows video
            // categories.
            if (mLiveType == LiveType.PARTY) {
                mCategoryList = model.getParty_classified();
            } else {
                mCategoryList = model.getVideo_classified();
            }

        }
        mCategoryAdapter = new VideoCategoryAdapter(mCategoryList, getActivity());
        SelectManager<LiveCategoryModel> selectManager = mCategoryAdapter.getSelectManager();
        mRvCategory.setAdapter(mCategoryAdapter);
        // Matching uses LiveCategoryModel.equals, so the tab from the intent is found only if its
        // equality accepts the passed copy.
        if (mChosenTab != null && mCategoryList != null && mCategoryList.contains(mChosenTab)) {
            int selectedIndex = mCategoryList.indexOf(mChosenTab);
            selectManager.setItems(mCategoryList);
            selectManager.setSelected(selectedIndex, true);
        } else {
            // With no matching chosen tab, the first category is selected and becomes the tab to
            // load.
            selectManager.setSelected(0, true);
            mChosenTab = FCollectionUtil.get(mCategoryList, 0);
        }
        // Scrolls the strip to whichever index the branch above selected.
        mCenterLayoutManager.smoothScrollToPosition(
                mRvCategory,
                new RecyclerView.State(),
                selectManager.getSelectedIndex()
        );
        mVideoListAdapter = new LiveTabRecyclerAdapter(getActivity());
        mVideoListAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<LiveRoomModel>() {
            @Override
            public void onItemClick(LiveRoomModel item, View v) {
                // Passes the adapter's full current list and the clicked item's index in it, so
                // joinRoom gets both the rooms and the position.
                List<LiveRoomModel> data = mVideoListAdapter.getDataHolder().getData();
                AppRuntimeWorker.joinRoom(data, data.indexOf(item), getActivity());
            }
        });
        rvVideoList.setAdapter(mVideoListAdapter);


        // Created once and reused; bindBanners attaches or detaches it on each response.
        mHeaderView = new LiveTabHeaderBannerView(getActivity(), null);
        mHeaderView.setBannerItemClickCallback(new ItemClickCallback<LiveBannerModel>() {
            @Override
            public void onItemClick(int position, LiveBannerModel bean, View view) {
                // A banner whose parseType returns null does nothing on click.
                Intent intent = bean.parseType(getActivity());
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCategoryAdapter.setItemClickCallback(this);
    }

    private void initData() {
        // Only pulling from the header refreshes; the footer callback is empty, so there is no
        // paging and every refresh reloads the whole list.
        mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view) {
            }

            @Override
            public void onRefreshingFromHeader(PullToRefreshView view) {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // With no category there is nothing to request, so the spinner stops and the empty state
        // is shown at once.
        if (mChosenTab == null) {
            mPullToRefreshView.stopRefreshing();
            view_state_layout.setShowType(FStateLayout.ShowType.Empty);
            return;
        }
        // Only VIDEO uses the category video request; every other live type goes to the party
        // request.
        if (mLiveType == LiveType.VIDEO) {
            requestVideoData();
        } else {
            requestPartyData();
        }
    }

    private void bindBanners(List<LiveBannerModel> banners) {
        // A null or empty banner list removes the header, so old banners do not linger after a
        // refresh.
        if (FCollectionUtil.isEmpty(banners)) {
            mVideoListAdapter.removeHeaderView(mHeaderView);
        } else {
            mHeaderView.bindDataBanner(banners);
            mVideoListAdapter.addHeaderView(mHeaderView);
        }
    }

    /**
     * 请求直播数据
     */
    private void requestVideoData() {
        CommonInterface.requestCategoryVideo(mChosenTab.getClassified_id(), new AppRequestCallback<LiveRoomListModel>() {
            @Override
            public void onSuccess() {
                // The list is replaced only on an ok response; otherwise mVideoList keeps the
                // previous rooms.
                if (getActModel().isOk()) {
                    bindBanners(getActModel().getBanner());

                    mVideoList = getActModel().getList();
                    mVideoListAdapter.getDataHolder().setData(mVideoList);
                }
            }


            @Override
            public void onFinish() {
                // Stops the spinner and shows the empty or content state from mVideoList, so a
                // response that is not ok leaves that state based on the earlier list.
                super.onFinish();
                mPullToRefreshView.stopRefreshing();
                if (FCollectionUtil.isEmpty(mVideoList)) {
                    view_state_layout.setShowType(FStateLayout.ShowType.Empty);
                } else {
                    view_state_layout.setShowType(FStateLayout.ShowType.Content);
                }
            }
        });
    }

    /**
     * 请求party数据
     */
    private void requestPartyData() {
        CommonInterface.requestIndexParty(mChosenTab.getClassified_id(), new AppRequestCallback<LiveRoomListModel>() {
            @Override
            public void onSuccess() {
                // Works like the video path: banners are bound and the list is replaced only on an
                // ok response.
                if (getActModel().isOk()) {
                    bindBanners(getActModel().getBanner());
                    synchronized (getActivity()) {
                        mVideoList = getActModel().getList();
                        mVideoListAdapter.getDataHolder().setData(mVideoList);
                    }
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Same end-of-request handling as the video request: the spinner stops and the
                // state follows mVideoList.
                mPullToRefreshView.stopRefreshing();
                if (FCollectionUtil.isEmpty(mVideoList)) {
                    view_state_layout.setShowType(FStateLayout.ShowType.Empty);
                } else {
                    view_state_layout.setShowType(FStateLayout.ShowType.Content);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, LiveCategoryModel item, View v) {
        SelectManager<LiveCategoryModel> selectManager = mCategoryAdapter.getSelectManager();
        // Tapping the category that is already selected changes nothing and sends no new request.
        if (selectManager.getSelectedIndex() == position) {
            return;
        }
        // Set before requestData because both request methods read the category id from
        // mChosenTab.
        mChosenTab = item;
        selectManager.setSelected(position, true);
        mCenterLayoutManager.smoothScrollToPosition(mRvCategory, new RecyclerView.State(), position);
        requestData();
    }
}
