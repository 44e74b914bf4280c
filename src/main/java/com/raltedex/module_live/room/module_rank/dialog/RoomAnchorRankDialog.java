/*
 * A bottom dialog that lists the anchor rank of the current creator in pages. It loads the first
 * page from the constructor, reloads from the pull header and appends from the footer. A bottom
 * bar shows the entry returned as the user, with a follow button, and it slides out while the list
 * scrolls down. A follow tap on a row calls requestFollow and flips that row's state only on
 * success. The bottom button sends the follow through StreamFollowHandler and flips its local
 * state, and the matching creator row, at once.
 */
package com.raltedex.module_live.room.module_rank.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.DialogRoomAnchorRankBinding;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamFollowHandler;
import com.raltedex.module_live.room.module_rank.adapter.AnchorRankAdapter;
import com.raltedex.module_live.room.module_rank.model.AnchorRankModel;
import com.raltedex.module_live.room.module_rank.model.AnchorRankModelResponse;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewanim.FVisibilityAnimator;
import com.sd.lib.viewanim.creator.obj.SlideTopBottomCreator;
import com.sd.libcore.activity.FStreamActivity;

import java.util.List;

public class RoomAnchorRankDialog extends FDialoger implements View.OnClickListener
{
    private DialogRoomAnchorRankBinding mBinding;
    private AnchorRankAdapter mAdapter;
    /**
     * This animator slides the bottom bar in and out, and it must exist before the first scroll or
     * follow tap.
     */
    private FVisibilityAnimator mBottomBarAnimator;

    /**
     * Tracks which page to request next and whether more pages exist, and it must be created
     * before requestData runs.
     */
    private FPageHolder mPageHolder;
    private String mCreateId;
    /**
     * The follow flag is 1 for followed and anything else for not followed, and it is shown on the
     * bottom bar's button.
     */
    private int mHasFollow;

    public RoomAnchorRankDialog(Activity activity)
    {
        super(activity);
        mPageHolder = new FPageHolder();

        // The content view is set before initView, because the binding there is made from it.
        setContentView(R.layout.dialog_room_anchor_rank);

        initView();
        initAnimator();

        // The first request runs last, after the binding, the adapter and the animator exist,
        // because its callbacks use all three.
        requestData(false);
    }

    private void initView()
    {
        setPadding(0, 0, 0, 0);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.BOTTOM);
        setBackgroundDim(false);

        mBinding = DialogRoomAnchorRankBinding.bind(getContentView());

        // The creator id is captured once here and used for every page request and for the bottom
        // follow check.
        mCreateId = LiveInfo.get(getOwnerActivity()).getCreatorId();
        // Example: a screen 2000 px high gives a content height of 1400 px.
        int height = (int) (FResUtil.getScreenHeight() * 0.7f);
        FViewUtil.setHeight(mBinding.llContent, height);

        // Taps on the root or on the content area both dismiss the dialog, as handled in onClick.
        mBinding.flRoot.setOnClickListener(this);
        mBinding.llContent.setOnClickListener(this);
        mBinding.tvFollow.setOnClickListener(this);

        mBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy hides the bar, while any other value, including 0, shows it again.
                if (dy > 0)
                {
                    mBottomBarAnimator.startHide();
                } else
                {
                    mBottomBarAnimator.startShow();
                }
            }
        });

        mAdapter = new AnchorRankAdapter();
        mAdapter.setData(UserModelDao.getUserId(), mCreateId);
        mAdapter.setCallback(new AnchorRankAdapter.Callback()
        {
            @Override
            public void onClickItem(AnchorRankModel item)
            {
                AppRuntimeWorker.openUserHomeActivity(getOwnerActivity(), item.getUser_id());
            }

            @Override
            public void onClickFollow(final AnchorRankModel item, final int position)
            {
                CommonInterface.requestFollow(item.getUser_id(), 0, new AppRequestCallback<UserFollowResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (getActModel().isOk())
                        {
                            // The row's has_focus is flipped only after a successful response, and
                            // because follow buttons appear only on rows not yet followed, this
                            // normally sets it to 1, which hides the row's button on rebind.
                            final int hasFollow = toggleFollow(item.getHas_focus());
                            item.setHas_focus(hasFollow);
                            // The position captured at bind time picks which row is redrawn.
                            mAdapter.getDataHolder().updateData(position, item);
                        }
                    }
                });
            }
        });
        mBinding.rvContent.setAdapter(mAdapter);

        mBinding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestData(true);
            }
        });
    }

    private void initAnimator()
    {
        mBottomBarAnimator = new FVisibilityAnimator(mBinding.llBottomBar);
        mBottomBarAnimator.setAnimatorCreator(new SlideTopBottomCreator());
    }

    /**
     * 请求数据
     */
    public void requestData(final boolean isLoadMore)
    {
        // The page is computed before the next-page check, and a load-more with no next page only
        // stops the spinner and sends no request.
        final int page = mPageHolder.getPageForRequest(isLoadMore);
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            mBinding.viewPullToRefresh.stopRefreshing();
            return;
        }

        LiveInterface.requestAnchorRank(page, 0, mCreateId, new AppRequestCallback<AnchorRankModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    final List<AnchorRankModel> rankModelList = getActModel().getList();
                    // has_next equal to 1 marks that another page can be loaded by the footer.
                    mPageHolder.onSuccess(isLoadMore)
                            .setHasNextPage(getActModel().getPage_info().getHas_next() == 1)
                            .setHasData(rankModelList)
                            .update();

                    // Load-more appends its rows, while a refresh replaces the whole list and the
                    // bottom bar.
                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(rankModelList); // 添加列表数据
                    } else
                    {
                        mAdapter.getDataHolder().setData(rankModelList); // 设置列表数据
                        // An empty first page hides the bottom bar. A non-empty page with no user
                        // entry keeps the bar visible with its previous contents.
                        if (FCollectionUtil.isEmpty(rankModelList))
                        {
                            mBinding.llBottomBar.setVisibility(View.GONE);
                        } else
                        {
                            mBinding.llBottomBar.setVisibility(View.VISIBLE);

                            AnchorRankModel model = getActModel().getUser();
                            if (model != null)
                            {
                                mBinding.tvRank.setText(model.getNow_rank());
                                mBinding.viewHead.bindData(model.getHead_image(), model.getAvatar_frame_image(), 0);

                                if (model.getIs_live() == 1)
                                {
                                    mBinding.ivLiving.setVisibility(View.VISIBLE);
                                } else
                                {
                                    mBinding.ivLiving.setVisibility(View.GONE);
                                }

                                mBinding.tvName.setText(model.getNick_name());
                                mBinding.ivGender.setImageResource(CommonUtils.getImageGender(model.getSex()));
                                mBinding.ivLevel.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));
                                // The reward carries its ticket name, as in the adapter rows.
                                mBinding.tvReward.setText(model.getReward());
                                // The bottom follow state is taken from the response's user entry
                                // on each refresh.
                                mHasFollow = model.getHas_focus();
                                setFollowButton(mHasFollow);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The state layout depends on the adapter's total rows, not on this response, so
                // earlier rows keep the Content state after a load-more adds nothing.
                mBinding.viewPullToRefresh.stopRefreshing();
                if (mAdapter.getItemCount() > 0)
                {
                    mBinding.viewStateLayout.setShowType(FStateLayout.ShowType.Content);
                } else
                {
                    mBinding.viewStateLayout.setShowType(FStateLayout.ShowType.Empty);
                }
            }
        });
    }

    /**
     * 设置关注button
     */
    private void setFollowButton(int hasFollow)
    {
        // Only 1 shows the followed style, and any other value shows the follow style.
        if (hasFollow == 1)
        {
            mBinding.tvFollow.setText("已关注");
            mBinding.tvFollow.setBackgroundResource(R.drawable.res_layer_gray_corner_l);
            mBinding.tvFollow.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        } else
        {
            mBinding.tvFollow.setText("关注");
            mBinding.tvFollow.setBackgroundResource(R.drawable.res_layer_main_color_gradient_0_corner_l);
            mBinding.tvFollow.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * The activity's own stream tag is used when it provides one, and otherwise the activity's
     * toString serves as the tag.
     */
    public final String getStreamTagActivity()
    {
        Activity activity = getOwnerActivity();
        if (activity instanceof FStreamActivity)
        {
            return ((FStreamActivity) activity).getStreamTag();
        } else
        {
            return activity.toString();
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.fl_root || id == R.id.ll_content)
        {
            dismiss();
        } else if (id == R.id.tv_follow)
        {
            onClickFollow();
        }
    }

    private void onClickFollow()
    {
        // The bar is hidden first, even when the checks below return early.
        mBottomBarAnimator.startHide();

        if (TextUtils.isEmpty(mCreateId))
        {
            return;
        }

        // The follow goes ahead only if the room's creator id still matches the one captured when
        // the dialog was built.
        final String creatorId = LiveInfo.get(getOwnerActivity()).getCreatorId();
        if (!mCreateId.equals(creatorId))
        {
            return;
        }

        // The follow request goes to whichever object handles StreamFollowHandler under the
        // activity's tag.
        new RoomStreamFactory(getStreamTagActivity())
                .build(StreamFollowHandler.class)
                .requestFollow();

        // mHasFollow comes from the creator's entry of the last refresh and flips on each tap.
        mHasFollow = toggleFollow(mHasFollow);
        // The button updates at once, without waiting for a result from the stream.
        setFollowButton(mHasFollow);

        final List<AnchorRankModel> datas = mAdapter.getDataHolder().getData();
        // Only the first row whose user id matches the creator is updated, and then the method
        // returns.
        for (int i = 0; i < datas.size(); i++)
        {
            AnchorRankModel item = datas.get(i);
            if (item.getUser_id().equals(mCreateId))
            {
                item.setHas_focus(mHasFollow);
                mAdapter.getDataHolder().updateData(i, item);
                return;
            }
        }
    }

    /**
     * 返回取反以后的关注状态
     */
    private int toggleFollow(int hasFollow)
    {
        // 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
        if (hasFollow == 1)
        {
            return 0;
        } else
        {
            return 1;
        }
    }
}
