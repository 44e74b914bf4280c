/*
 * Shows one user's moments feed under a collapsing header with their avatar, name and background
 * image. Subclasses supply the user, whether it is the viewer's own page, and the friend id.
 * bindMomentData fills the header and starts the first page load. Pull-to-refresh loads the first
 * page from the header and the next page from the footer, both through requestData and the shared
 * FPageHolder. The app bar's offset drives the title fade, the status bar brightness and whether
 * the header may pull. Opening an item records its position so that onResume can re-fetch that
 * single entry from the detail API and replace it in place.
 */
package com.raltedex.live.module.moments.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.common.stream.ComStreamImageUploader;
import com.raltedex.live.module.common.stream.ComStreamUserInfoUpdater;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.adapter.MomentsListAdapter;
import com.raltedex.live.module.moments.common.MomentsInterface;
import com.raltedex.live.module.moments.common.MomentsVideoManager;
import com.raltedex.live.module.moments.model.MomentsData;
import com.raltedex.live.module.moments.model.MomentsDetailDataModel;
import com.raltedex.live.module.moments.model.MomentsDetailResponse;
import com.raltedex.live.module.moments.model.MomentsListModelResponse;
import com.raltedex.live.module.moments.model.MomentsUpdateBackgroundModel;
import com.google.android.material.appbar.AppBarLayout;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.FCommonCallback;

public abstract class MomentsHomeActivity extends BaseActivity
{
    /**
     * Intent extra key for the user id whose moments are shown.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * Tracks the current page and whether more pages exist; requestData asks it for the page
     * number and updates it on success.
     */
    private FPageHolder mPageHolder = new FPageHolder();

    /**
     * Adapter index of the item last opened for details; -1 until an item is clicked, and it is
     * not reset after the refresh.
     */
    private int updateItemPosition = -1;
    /**
     * Item opened for details and still waiting for its refresh in onResume; set to null once the
     * refreshed copy is written back.
     */
    private MomentsData mMomentData;
    private MomentsVideoManager mVideoManager;
    protected MomentsListAdapter mAdapter;

    /**
     * True only while the app bar is fully expanded (offset 0); read by canPullFromHeader so the
     * header pull only starts from the top.
     */
    private boolean enableRefresh;
    private boolean enableLoadMore;
    /**
     * Set by bindMomentData: true when the user has a background image, which enables the status
     * bar and back icon switch while scrolling.
     */
    private boolean mEnableTitle;
    /**
     * Whether mTitleBarConfig is currently applied by the scroll listener; it makes the apply and
     * remove calls run once per crossing, not on every offset event.
     */
    private boolean mIsTitleDark;
    /**
     * Status bar config applied on top of the activity's own dark setting while the title area is
     * showing; it reports light brightness.
     */
    private FStatusBar.Config mTitleBarConfig = new FStatusBar.Config()
    {
        @Override
        public FStatusBar.Brightness getStatusBarBrightness()
        {
            return FStatusBar.Brightness.light;
        }
    };

    private FPullToRefreshView view_pull_to_refresh;
    private FAutoEmptyStateLayout view_state_layout;
    private AppBarLayout appbar;
    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_background;
    private ImageView iv_background;
    private TextView tv_name;
    private AvatarFrameView view_head;
    private FRecyclerView rv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initStatusBar, because that method looks up the toolbar
        // view.
        setContentView(R.layout.moments_act_home);
        initStatusBar();
        initView();
    }

    private void initView()
    {
        view_pull_to_refresh = findViewById(R.id.view_pull_to_refresh);
        view_state_layout = findViewById(R.id.view_state_layout);
        appbar = findViewById(R.id.appbar);
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        tv_background = findViewById(R.id.tv_background);
        iv_background = findViewById(R.id.iv_background);
        tv_name = findViewById(R.id.tv_name);
        view_head = findViewById(R.id.view_head);
        rv_content = findViewById(R.id.rv_content);

        ll_back.setOnClickListener(this);
        // Starts the back icon white to sit over the background image; the scroll listener and
        // bindMomentData may later tint it gray.
        iv_back.setColorFilter(Color.WHITE);

        // The header image height is screen width minus 80dp, e.g. 1080px wide at 3x density gives
        // 1080 - 240 = 840px.
        FViewUtil.setHeight(iv_background, FResUtil.getScreenWidth() - FResUtil.dp2px(80));

        mVideoManager = new MomentsVideoManager();
        mAdapter = new MomentsListAdapter();
        mAdapter.setManager(mVideoManager);
        // Remembers which item was opened so onResume can refresh just that row after the details
        // screen returns.
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<MomentsData>()
        {
            @Override
            public void onItemClick(MomentsData item, View view)
            {
                updateItemPosition = mAdapter.getDataHolder().indexOf(item);
                mMomentData = item;
                MomentsDetailsActivity.start(getActivity(), item.getWeibo_id());
            }
        });

        rv_content.setAdapter(mAdapter);
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops is the video manager asked to find the item to
                // preview, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mVideoManager.findPreview();
                }
            }
        });

        view_pull_to_refresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView)
            {
                requestData(true);
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so header refresh is allowed only at the very top.
                enableRefresh = verticalOffset >= 0;

                int offset = Math.abs(verticalOffset);
                int range = appBarLayout.getTotalScrollRange();
                // Fully expanded: title hidden (alpha 0).
                if (offset == 0)
                {
                    tv_title.setAlpha(offset);
                } else if ((range - offset) <= 100)
                {
                    final int current = range - offset;
                    final int num = 100 - current;
                    float percent = (float) num / 100;
                    if (percent == 0)
                    {
                        percent = 0.1f;
                    }
                    tv_title.setAlpha((percent > 1 ? 1 : percent));

                    // Applied only once when entering the fade zone, and only when the user has a
                    // background image.
                    if (mEnableTitle && !mIsTitleDark)
                    {
                        FStatusBar.of(getActivity()).applyConfig(mTitleBarConfig);
                        mIsTitleDark = true;
                        iv_back.setColorFilter(getResources().getColor(R.color.res_text_gray_l));
                    }
                } else {
                    // Far from collapsed: title hidden, and the light config and white back icon
                    // are restored if they had been switched.
                    tv_title.setAlpha(0);
                    if (mEnableTitle && mIsTitleDark)
                    {
                        FStatusBar.of(getActivity()).removeConfig(mTitleBarConfig);
                        iv_back.setColorFilter(Color.WHITE);
                        mIsTitleDark = false;
                    }
                }
            }
        });

        view_pull_to_refresh.setPullCondition(new PullToRefreshView.PullCondition()
        {
            @Override
            public boolean canPullFromHeader(PullToRefreshView pullToRefreshView)
            {
                return enableRefresh;
            }

            @Override
            public boolean canPullFromFooter(PullToRefreshView pullToRefreshView)
            {
                // With a single item, the footer may pull once that item's view is fully on
                // screen, since the app bar can still hide part of it.
                if (rv_content.getItemCount() == 1)
                {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)rv_content.getLayoutManager();
                    if (linearLayoutManager != null)
                    {
                        View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                        if (view != null)
                        {
                            return isCompletelyVisible(view);
                        }
                    }
                }

                // Otherwise the list must be idle with its last item fully visible.
                return isSlideToBottom(rv_content);
            }
        });
    }

    /**
     * Returns true only if the view is attached and its on-screen visible rect is at least as
     * large as the view itself. Any clipping by the screen or a parent fails this check.
     */
    private boolean isCompletelyVisible(View view)
    {
        if (view == null)
        {
            return false;
        }
        if (FViewUtil.isAttached(view) == false)
        {
            return false;
        }

        final Rect rect = new Rect();
        final boolean visible = view.getGlobalVisibleRect(rect);
        if (visible == false)
        {
            return false;
        }

        final int width = rect.width();
        final int height = rect.height();
        return width >= view.getWidth() && height >= view.getHeight();
    }

    /**
     * RecyclerView是否滑动到最底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView)
    {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        if (linearLayoutManager == null)
        {
            return false;
        }

        final int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        final int childCount = linearLayoutManager.getChildCount();
        final int itemCount = linearLayoutManager.getItemCount();
        final int scrollState = recyclerView.getScrollState();
        // Requires at least one laid-out child, the last adapter position fully visible, and no
        // scroll or fling in progress.
        return childCount > 0 && lastCompletelyVisibleItemPosition == itemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        // Default brightness for this activity; mTitleBarConfig overrides it with light while
        // applied.
        return FStatusBar.Brightness.dark;
    }

    private void initStatusBar()
    {
        // The status bar is made transparent so the header image runs under it; the toolbar is
        // pushed down by the status bar height to stay clear of it.
        FStatusBarUtils.setTransparent(this);

        FViewUtil.setMarginTop(findViewById(R.id.toolbar), FResUtil.getStatusBarHeight());
    }

    @Override
    protected void onInitContentView(View view)
    {
        super.onInitContentView(view);
        // Turned off so the content is not inset and can draw beneath the transparent status bar.
        view.setFitsSystemWindows(false);
    }

    /**
     * Loads the first page (isLoadMore false, replacing the list) or the next page (appending).
     * The page number comes from mPageHolder before the hasNextPage check.
     */
    private void requestData(final boolean isLoadMore)
    {
        final int page = mPageHolder.getPageForRequest(isLoadMore);
        // A footer load with no next page only ends the refresh animation and sends no request.
        if (!mPageHolder.hasNextPage() && isLoadMore)
        {
            view_pull_to_refresh.stopRefreshing();
            return;
        }

        MomentsInterface.requestFollowMomentsList(getFriendId(), page, new AppRequestCallback<MomentsListModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                // The page holder and list are updated only when the response status is 1; any
                // other status leaves both unchanged.
                if (getActModel().getStatus() == 1)
                {
                    mPageHolder.onSuccess(isLoadMore)
                            .setHasNextPage(getActModel().getHas_next() == 1)
                            .setHasData(getActModel().getData().getList())
                            .update();

                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(getActModel().getData().getList());
                    } else
                    {
                        mAdapter.getDataHolder().setData(getActModel().getData().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                view_pull_to_refresh.stopRefreshing();
                if (mAdapter.getItemCount() > 0)
                {
                    view_state_layout.setShowType(FStateLayout.ShowType.Content);
                } else
                {
                    view_state_layout.setShowType(FStateLayout.ShowType.Empty);
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs after returning from any screen once an item has been opened; requestMomentItem
        // returns early when mMomentData is already null, so only the first resume after an
        // opening sends a request.
        if (updateItemPosition != -1)
        {
            if (mAdapter != null)
            {
                requestMomentItem();
            }
        }
    }

    /**
     * 更新指定item
     */
    private void requestMomentItem()
    {
        if (mMomentData == null)
        {
            return;
        }

        // Fetches the opened item's details, converts them into a MomentsData, and replaces the
        // adapter entry at the stored position.
        MomentsInterface.requestMomentsDetail(mMomentData.getWeibo_id(), 1, new AppRequestCallback<MomentsDetailResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    if (getActModel().getData() == null)
                    {
                        return;
                    }

                    MomentsDetailDataModel dataModel = getActModel().getData();
                    MomentsData data = new MomentsData();
                    data.fillData(dataModel);

                    mAdapter.getDataHolder().updateData(updateItemPosition, data);
                    mMomentData = null;
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }
        });
    }

    /**
     * Fills the header from the subclass's UserModel and starts the first page load. Without a
     * user model the activity shows a toast and closes.
     */
    protected void bindMomentData()
    {
        final UserModel userModel = getUserModel();
        if (userModel == null)
        {
            FToast.show("Not found User data.");
            finish();
            return;
        }

        tv_name.setText(userModel.getNick_name());
        view_head.bindData(userModel.getHead_image(), userModel.getAvatar_frame_image(), userModel.getIs_vip());

        String weiboPhotoImg = userModel.getWeibo_photo_img();
        // With no background image, a static drawable is shown and the title switching is
        // disabled. The light status bar config and gray back icon are applied here permanently.
        // The hint text to set a background appears only on the user's own page.
        if (TextUtils.isEmpty(weiboPhotoImg))
        {
            mEnableTitle = false;
            if (isSelf())
            {
                tv_background.setVisibility(View.VISIBLE);
            } else {
                tv_background.setVisibility(View.GONE);
            }
            FStatusBar.of(getActivity()).applyConfig(mTitleBarConfig);
            iv_back.setColorFilter(getResources().getColor(R.color.res_text_gray_l));

            iv_background.setBackgroundResource(R.drawable.moments_bg_home);
        } else
        {
            mEnableTitle = true;
            tv_background.setVisibility(View.GONE);
            GlideUtil.load(weiboPhotoImg).into(iv_background);
        }

        // Only the owner gets the fixed title text and a clickable background that starts the
        // image change flow.
        if (isSelf())
        {
            tv_title.setText("朋友圈");
            tv_background.setOnClickListener(this);
            iv_background.setOnClickListener(this);
        } else
        {
            tv_title.setText(userModel.getNick_name());
        }

        requestData(false);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == tv_background || v == iv_background)
        {
            onClickUpdateBackgroundImage();
        } else if (v == ll_back)
        {
            finish();
        }
    }

    /**
     * Lets the owner pick an image, upload it, then send the uploaded URL as the new moments
     * background. After the server call succeeds it refreshes the cached user info and shows the
     * new image, falling back to the default drawable if loading fails. Picker and upload errors
     * are shown as toasts; the progress dialog is shown only during the final server request.
     */
    private void onClickUpdateBackgroundImage()
    {
        ComStreamImageSelector.DEFAULT.comSelectImage(getActivity(), new FCommonCallback<String>()
        {
            @Override
            public void onSuccess(String imagePath)
            {
                ComStreamImageUploader.DEFAULT.comUploadImage(getActivity(), imagePath, new FCommonCallback<UploadImageResult>()
                {
                    @Override
                    public void onSuccess(final UploadImageResult result)
                    {
                        showProgressDialog("");
                        MomentsInterface.requestMomentsUpdateBackgroundImage(result.getUrl(), new AppRequestCallback<MomentsUpdateBackgroundModel>()
                        {
                            @Override
                            public void onSuccess()
                            {
                                ComStreamUserInfoUpdater.DEFAULT.comUpdateUserInfo();
                                GlideUtil.load(result.getUrl()).error(R.drawable.moments_bg_home).into(iv_background);
                            }

                            @Override
                            public void onFinish()
                            {
                                super.onFinish();
                                dismissProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode, String message)
                    {
                        FToast.show(message);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message)
            {
                FToast.show(message);
            }
        });
    }

    /**
     * Supplies the user whose page this is; a null return makes bindMomentData close the activity.
     */
    public abstract UserModel getUserModel();

    /**
     * True when the page belongs to the current user, which enables the title text and background
     * editing.
     */
    public abstract boolean isSelf();

    /**
     * Passed to the feed request to choose whose moments are listed.
     */
    public abstract String getFriendId();
}
