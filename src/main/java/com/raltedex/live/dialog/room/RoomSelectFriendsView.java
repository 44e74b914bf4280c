/*
 * Abstract panel that lists users with a check mark that toggles on tap and submits the checked
 * ones as one comma-joined id string. Subclasses supply the title, a request that fills the list
 * through setData, and a submit request that calls notifySubmitSuccess when it succeeds. setRoomId
 * stores the room and starts loading, and submit later receives that same stored id. Both cancel
 * and a successful submit end in Callback.onClose.
 */
package com.raltedex.live.dialog.room;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemRoomSelectFriendsBinding;
import com.raltedex.live.databinding.ViewRoomSelectFriendsBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 私密直播间选择用户：列表可以多选，提交选中的用户
 */
public abstract class RoomSelectFriendsView extends FViewGroup
{
    private final ViewRoomSelectFriendsBinding mBinding;
    private final FRecyclerView mRecyclerView;
    /**
     * Holds the checked models. contains and remove use UserModel equality, and the whole list is
     * cleared whenever new data arrives.
     */
    private final List<UserModel> mListSelected = new ArrayList<>();
    private int mRoomId;
    private Callback mCallback;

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
            binding.ivChat.setVisibility(GONE);
            binding.ivMutual.setVisibility(GONE);
            // Recomputed from the selection on every bind, so a recycled row never shows a stale
            // check.
            binding.ivCheck.setImageResource(mListSelected.contains(model) ? R.drawable.com_ic_check_hl : R.drawable.ph_iv_check);
            holder.itemView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // remove returns false when the model was not checked, so one tap toggles the
                    // row: unchecked rows get added and checked rows get removed.
                    if (!mListSelected.remove(model))
                    {
                        mListSelected.add(model);
                    }
                    // Rebinds only the tapped row, which redraws its check icon from the updated
                    // selection.
                    notifyItemViewChanged(getDataHolder().indexOf(model));
                }
            });
        }
    };

    public RoomSelectFriendsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_select_friends);
        mBinding = ViewRoomSelectFriendsBinding.bind(getContentView());
        mRecyclerView = new FRecyclerView(context);
        mRecyclerView.setAdapter(mAdapter);
        mBinding.flContent.addView(mRecyclerView);
        // getTitle runs inside this constructor, before any subclass fields are assigned, so
        // implementations must not rely on their own fields.
        mBinding.tvTitle.setText(getTitle());
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 设置房间id并加载列表
     */
    public void setRoomId(int roomId)
    {
        // Stored before the request so that a later submit sends the same room id.
        mRoomId = roomId;
        requestData(mRoomId);
    }

    protected final void setData(List<UserModel> list)
    {
        // Clearing first drops checks for users that may no longer be in the new list.
        mListSelected.clear();
        mAdapter.getDataHolder().setData(list);
    }

    protected abstract String getTitle();

    /**
     * 请求列表
     */
    protected abstract void requestData(int roomId);

    /**
     * 提交选中的用户，用户id用逗号隔开
     */
    protected abstract void submit(int roomId, String userIds);

    /**
     * 提交成功
     */
    protected final void notifySubmitSuccess()
    {
        // Cancel uses this path too, so onClose covers both closing after success and plain
        // cancelling.
        if (mCallback != null)
        {
            mCallback.onClose();
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.tvCancel)
        {
            // Only closes the panel; cancel sends no request.
            notifySubmitSuccess();
        } else if (v == mBinding.tvSubmit)
        {
            final List<String> ids = new ArrayList<>();
            for (UserModel item : mListSelected)
            {
                ids.add(item.getUser_id());
            }
            // With nothing checked, no request is made and the panel stays open. For example,
            // checking id 9 and then id 5 submits "9,5", because ids follow the order the rows
            // were checked.
            if (!ids.isEmpty())
            {
                submit(mRoomId, TextUtils.join(",", ids));
            }
        }
    }

    public interface Callback
    {
        void onClose();
    }
}
