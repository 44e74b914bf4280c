/*
 * Reuses the parent's paged pull-to-refresh list for like, fan, comment and trade messages, chosen
 * by the type int passed in the intent. mType selects the row layout and binding, the type marked
 * as read, the request used, and what a row tap does. Trade messages come from a separate request
 * whose list is nested under getData. A fan row can send a follow request, and its result updates
 * that row's follow state. Type 0 never reaches this screen because start sends it to the parent
 * screen.
 */
package com.raltedex.live.module.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.common.MsgInterface;
import com.raltedex.live.module.msg.databinding.MsgItemCommentBinding;
import com.raltedex.live.module.msg.databinding.MsgItemFanBinding;
import com.raltedex.live.module.msg.databinding.MsgItemLikeBinding;
import com.raltedex.live.module.msg.databinding.MsgItemTradeBinding;
import com.raltedex.live.module.msg.model.MessageListBean;
import com.raltedex.live.module.msg.model.MsgGetListResponse;
import com.raltedex.live.module.msg.model.MsgUserMessageModel;
import com.raltedex.live.module.msg.model.MsgfollowResponse;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.stream.MsgStreamPageLauncher;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FDateUtil;


/**
 * 点赞、粉丝、评论和交易消息的列表，打开时设为已读：点赞和评论打开它的视频，粉丝打开用户主页、可以回关
 */
public class MsgUserMessageActivity extends MsgHelperActivity
{
    /**
     * Intent keys for the message type and the title shown in the title bar.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_TITLE = "extra_title";

    /**
     * These values are also passed as getMsgType when marking as read. Type 0 is handled by
     * MsgHelperActivity instead of this screen.
     */
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_LIKE = 1;
    private static final int TYPE_FANS = 2;
    private static final int TYPE_COMMENT = 3;
    private static final int TYPE_TRADE = 4;

    /**
     * Must be set before super.onCreate, because the parent's onCreate calls getTitleText,
     * getListAdapter, requestData and getMsgType, and they all depend on it.
     */
    private int mType;

    /**
     * This field hides the parent's adapter; getListAdapter and every setPage call here use this
     * one.
     */
    private final FSimpleRecyclerAdapter<MessageListBean> mAdapter = new FSimpleRecyclerAdapter<MessageListBean>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            // Types 1, 2 and 3 get their own layouts, and any other value gets the trade layout,
            // which matches the final else in onBindData.
            return mType == TYPE_LIKE ? R.layout.msg_item_like : mType == TYPE_FANS ? R.layout.msg_item_fan
                    : mType == TYPE_COMMENT ? R.layout.msg_item_comment : R.layout.msg_item_trade;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<MessageListBean> holder, int position, final MessageListBean model)
        {
            final String time = FDateUtil.formatDuringFrom(model.getCreate_time());
            // Only is_read equal to 1 hides the unread dot; any other value shows it.
            final int unread = model.getIs_read() == 1 ? View.GONE : View.VISIBLE;
            if (mType == TYPE_LIKE)
            {
                final MsgItemLikeBinding binding = MsgItemLikeBinding.bind(holder.itemView);
                bindUser(model, binding.ivMsgLikeHeadImage, binding.ivMsgLikeVIcon);
                binding.tvMsgLikeNickName.setText(model.getNick_name());
                binding.tvMsgLikeTime.setText(time);
                binding.ivMsgLikeIsRead.setVisibility(unread);
            } else if (mType == TYPE_COMMENT)
            {
                final MsgItemCommentBinding binding = MsgItemCommentBinding.bind(holder.itemView);
                bindUser(model, binding.ivMsgCommentHeadImage, binding.ivMsgCommentVIcon);
                binding.tvMsgCommentNickName.setText(model.getNick_name());
                binding.tvMsgCommentContent.setText(model.getContent());
                binding.tvMsgCommentTime.setText(time);
                binding.ivIsRead.setVisibility(unread);
            } else if (mType == TYPE_FANS)
            {
                final MsgItemFanBinding binding = MsgItemFanBinding.bind(holder.itemView);
                // Fan rows have no verification icon, so null skips that part of bindUser.
                bindUser(model, binding.ivMsgFanHeadImage, null);
                binding.tvMsgFanNickName.setText(model.getNick_name());
                binding.tvMsgFanTime.setText(time);
                binding.ivIsRead.setVisibility(unread);
                // A has_focus of 1 shows the followed label, and any other value shows the
                // follow-back label.
                binding.tvMsgFanIsfollow.setText(model.getHas_focus() == 1 ? "已关注" : "回关");
                binding.tvMsgFanIsfollow.setOnClickListener(v -> followBack(model));
            } else
            {
                final MsgItemTradeBinding binding = MsgItemTradeBinding.bind(holder.itemView);
                binding.tvNickName.setText(model.getNick_name());
                binding.tvContent.setText(model.getContent());
                binding.tvTime.setText(time);
            }
            // The click listener is set again on each bind, so it always acts on the model now
            // bound to the row.
            holder.itemView.setOnClickListener(v -> onClickItem(model));
        }
    };

    /**
     * 打开消息首页入口的列表：系统消息，或者点赞、粉丝、评论、交易消息
     */
    public static void start(Activity activity, SystemMessageBean bean)
    {
        // Type 0 opens the system message screen, which also ignores a null activity.
        if (bean.getType() == TYPE_SYSTEM)
        {
            MsgHelperActivity.start(activity);
            return;
        }
        // The entry's name becomes this screen's title.
        activity.startActivity(new Intent(activity, MsgUserMessageActivity.class)
                .putExtra(EXTRA_TYPE, bean.getType()).putExtra(EXTRA_TITLE, bean.getName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // If the extra is missing, the type defaults to like.
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_LIKE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleText()
    {
        // Returns null if the intent has no title extra.
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected int getMsgType()
    {
        return mType;
    }

    @Override
    protected RecyclerView.Adapter<?> getListAdapter()
    {
        return mAdapter;
    }

    /**
     * The head image is always loaded. A null vIcon skips the badge, and an empty badge url hides
     * it but the url is still passed to the loader.
     */
    private void bindUser(MessageListBean model, ImageView head, ImageView vIcon)
    {
        GlideUtil.loadHeadImage(model.getHead_image()).into(head);
        if (vIcon != null)
        {
            vIcon.setVisibility(TextUtils.isEmpty(model.getV_icon()) ? View.GONE : View.VISIBLE);
            GlideUtil.load(model.getV_icon()).into(vIcon);
        }
    }

    private void onClickItem(MessageListBean model)
    {
        // Like and comment rows open the related video, fan rows open the user's home page, and
        // trade rows do nothing when tapped.
        if (mType == TYPE_LIKE || mType == TYPE_COMMENT)
        {
            MsgStreamPageLauncher.DEFAULT.openSMVVideoPlayActivity(this, model.getVideo_id(), model);
        } else if (mType == TYPE_FANS)
        {
            MsgStreamPageLauncher.DEFAULT.openUserHomeActivity(this, model.getUser_id());
        }
    }

    private void followBack(final MessageListBean model)
    {
        // On success, the new follow state from the response is written onto the row model, and
        // the whole list is redrawn so the button label updates.
        MsgInterface.requestFollow(model.getUser_id(), new AppRequestCallback<MsgfollowResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    model.setHas_focus(getActModel().getHas_focus());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void requestData(final boolean loadMore)
    {
        // Works out the page the same way as the parent: refresh gives 1, and load-more gives
        // mPage + 1.
        final int page = loadMore ? mPage + 1 : 1;
        // Trade messages use a different response in which the list and the next-page flag sit
        // under getData, so a null data object is checked first.
        if (mType == TYPE_TRADE)
        {
            MsgInterface.requestMessage_getlist(page, new AppRequestCallback<MsgGetListResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk() && getActModel().getData() != null)
                        setPage(mAdapter, loadMore, page, getActModel().getData().getList(), getActModel().getData().hasNextPage());
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                    mPullToRefreshView.stopRefreshing();
                }
            });
            // Returns here so the trade type does not also send one of the requests below.
            return;
        }
        // One callback serves the like, fan and comment requests, since they share the
        // MsgUserMessageModel response.
        final AppRequestCallback<MsgUserMessageModel> callback = new AppRequestCallback<MsgUserMessageModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                    setPage(mAdapter, loadMore, page, getActModel().getList(), getActModel().hasNextPage());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mPullToRefreshView.stopRefreshing();
            }
        };
        // Any type other than 1 or 2 that gets this far, normally 3, uses the comment request.
        if (mType == TYPE_LIKE)
            MsgInterface.requestMessageLike(page, callback);
        else if (mType == TYPE_FANS)
            MsgInterface.requestMessageFans(page, callback);
        else
            MsgInterface.requestMessageCommmet(page, callback);
    }
}
