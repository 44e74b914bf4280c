/*
 * A base list for picking users. Subclasses supply requestData, which the pull-to-refresh view
 * calls with false from the header and true from the footer. Subclasses pass replies to setData,
 * which updates the page holder and replaces or appends the adapter data, and they call
 * onRequestFinish to stop refreshing and show either the content or the empty state. Item clicks
 * go to onClickItem: in Multi mode a click toggles the user in mListSelected, matched by user id,
 * and redraws that row; otherwise the user alone is sent to the callback. ITEM_TYPE only decides
 * whether each row shows the chat icon or the check icon.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemRoomSelectFriendsBinding;
import com.raltedex.live.databinding.ViewSelectHeadBodyBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择用户的列表：单选时点击即选中，多选时勾选
 */
public abstract class SelectHeadBodyView extends BaseAppView
{
    /**
     * 每一项右边显示私聊或勾选
     */
    public enum ITEM_TYPE
    {
        CHAT,
        CHECK
    }

    protected final ViewSelectHeadBodyBinding mBinding;
    /**
     * Page state shared with subclasses, which read it for the page to request and for whether a
     * next page exists.
     */
    protected final FPageHolder mPageHolder = new FPageHolder();
    /**
     * Users ticked in Multi mode. The list is kept across reloads and searches, and users are
     * compared by user id rather than by object.
     */
    private final List<UserModel> mListSelected = new ArrayList<>();
    private ITEM_TYPE mItemType = ITEM_TYPE.CHAT;
    /**
     * Single by default, so a click reports the user at once unless Multi is set.
     */
    private ComStreamFriendSelector.Mode mSelectMode = ComStreamFriendSelector.Mode.Single;
    private ComStreamFriendSelector.Callback mCallback;

    private final FSimpleRecyclerAdapter<UserModel> mAdapter = new FSimpleRecyclerAdapter<UserModel>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.item_room_select_friends;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<UserModel> holder, int position, final UserModel model)
        {
            final ItemRoomSelectFriendsBinding binding = ItemRoomSelectFriendsBinding.bind(holder.itemView);
            GlideUtil.loadHeadImage(model.getHead_image()).into(binding.civHeadImg);
            binding.tvNickName.setText(model.getNick_name());
            binding.tvUserSign.setText(model.getSignature());
            binding.ivSex.setImageResource(CommonUtils.getImageGender(model.getSex()));
            binding.ivRank.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));
            // Exactly one of the two icons shows, chosen by mItemType.
            binding.ivChat.setVisibility(mItemType == ITEM_TYPE.CHAT ? VISIBLE : GONE);
            binding.ivCheck.setVisibility(mItemType == ITEM_TYPE.CHECK ? VISIBLE : GONE);
            // The icon follows whether the user's id is in the selected list, so a user ticked
            // before a reload shows ticked again.
            binding.ivCheck.setImageResource(indexOfSelected(model) >= 0 ? R.drawable.com_ic_check_hl : R.drawable.ph_iv_check);
            // The listener is set on every bind, so a recycled row reports the model it now shows.
            holder.itemView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onClickItem(model);
                }
            });
        }
    };

    public SelectHeadBodyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_select_head_body);
        mBinding = ViewSelectHeadBodyBinding.bind(getContentView());
        // viewIndex is hidden here, and nothing in this class shows it again.
        mBinding.viewIndex.setVisibility(GONE);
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

    public void setItemType(ITEM_TYPE itemType)
    {
        mItemType = itemType;
        // All rows are rebound so the icon change shows at once.
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectMode(ComStreamFriendSelector.Mode mode)
    {
        // This does not clear the selection or redraw anything. It only changes what the next
        // click does.
        mSelectMode = mode;
    }

    public void setCallback(ComStreamFriendSelector.Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 多选时勾选的用户
     */
    public List<UserModel> getSelectedFriend()
    {
        // Returns a copy, so changes the caller makes do not touch the selection.
        return new ArrayList<>(mListSelected);
    }

    private void onClickItem(UserModel model)
    {
        if (mSelectMode == ComStreamFriendSelector.Mode.Multi)
        {
            final int index = indexOfSelected(model);
            if (index >= 0)
            {
                // The click toggles: a user already selected by id is removed, otherwise the user
                // is added.
                mListSelected.remove(index);
            } else
            {
                mListSelected.add(model);
            }
            // Redraws only the clicked row, whose position is found by looking up the model in the
            // adapter data.
            mAdapter.notifyItemViewChanged(mAdapter.getDataHolder().indexOf(model));
        } else if (mCallback != null)
        {
            // In Single mode the one user is sent wrapped in a list and no selection is kept. With
            // no callback the click does nothing.
            mCallback.onFriendSelected(Collections.singletonList(model));
        }
    }

    /**
     * 选中的用户按id比较，刷新或搜索后的列表里仍是选中的
     */
    private int indexOfSelected(UserModel model)
    {
        // A linear scan by user id that returns the first match, or -1 when there is none.
        for (int i = 0; i < mListSelected.size(); i++)
        {
            if (mListSelected.get(i).getUser_id().equals(model.getUser_id()))
            {
                return i;
            }
        }
        return -1;
    }

    public abstract void requestData(boolean isLoadMore);

    /**
     * 请求成功后填充列表
     */
    protected void setData(boolean isLoadMore, boolean hasNextPage, List<UserModel> list)
    {
        // Records in the page holder whether this was a load-more, whether more pages follow and
        // whether the list has data.
        mPageHolder.onSuccess(isLoadMore).setHasNextPage(hasNextPage).setHasData(list).update();
        // A load-more appends. Otherwise the list is replaced, as after a new search.
        if (isLoadMore)
        {
            mAdapter.getDataHolder().addData(list);
        } else
        {
            mAdapter.getDataHolder().setData(list);
        }
    }

    /**
     * 请求结束
     */
    protected void onRequestFinish()
    {
        mBinding.viewPullToRefresh.stopRefreshing();
        // The empty state shows whenever the adapter has no items after a request ends, including
        // when a first request fails.
        mBinding.viewState.setShowType(mAdapter.getItemCount() > 0 ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
    }
}
