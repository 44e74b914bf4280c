/*
 * Shows system message entries as a horizontal row, each with its icon, name and unread badge.
 * setData replaces all entries, and a tap on an entry goes to the Callback set by the owner.
 */
package com.raltedex.live.module.msg.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.databinding.MsgItemChatMenuBinding;
import com.raltedex.live.module.msg.databinding.MsgViewHomeMenuBinding;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.libcore.view.FControlView;

import java.util.List;

/**
 * 消息首页顶部的系统消息入口菜单：图标、名称和未读数
 */
public class MsgHomeMenuView extends FControlView
{
    private final MsgViewHomeMenuBinding mBinding;
    /**
     * May be null; taps are ignored until a callback is set.
     */
    private Callback mCallback;

    private final FSimpleRecyclerAdapter<SystemMessageBean> mAdapter = new FSimpleRecyclerAdapter<SystemMessageBean>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.msg_item_chat_menu;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<SystemMessageBean> holder, int position, final SystemMessageBean model)
        {
            final MsgItemChatMenuBinding binding = MsgItemChatMenuBinding.bind(holder.itemView);
            binding.tvName.setText(model.getName());
            // The value of getHave_read is what the unread badge shows.
            binding.viewUnread.setUnreadCount(model.getHave_read());
            Glide.with(binding.ivIcon.getContext()).load(model.getIcon()).into(binding.ivIcon);
            // The listener is set again on each bind and captures the model bound to this row at
            // that moment.
            binding.getRoot().setOnClickListener(v ->
            {
                // The callback is read at tap time, so a callback set after binding still receives
                // taps.
                if (mCallback != null)
                    mCallback.onClickItem(model);
            });
        }
    };

    public MsgHomeMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.msg_view_home_menu);
        mBinding = MsgViewHomeMenuBinding.bind(getContentView());
        mBinding.rvMenu.setLinearLayoutManager(RecyclerView.HORIZONTAL);
        mBinding.rvMenu.setAdapter(mAdapter);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setData(List<SystemMessageBean> list)
    {
        // Replaces every entry with the given list.
        mAdapter.getDataHolder().setData(list);
    }

    public interface Callback
    {
        void onClickItem(SystemMessageBean model);
    }
}
