/*
 * Builds the private chat screen for one peer: a message list, the send bar, the hold-to-talk
 * overlay, and a foot panel holding the more panel and a gift view added later.
 * PrivateChatBusiness handles the requests, IM sending and permission state. It reports back
 * through the bs* methods of PrivateChatBusiness.Callback, which this view implements to keep the
 * adapter's model list in step with the messages. Each model wraps one FIMMsg, with its side
 * chosen from the sender, and its time flag is recomputed whenever items are added or removed.
 * Registration with FStreamManager in the constructor is undone in onDetachedFromWindow, which
 * also ends the business.
 */
package com.raltedex.live.module.chat.appview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.business.PrivateChatBusiness;
import com.raltedex.live.module.chat.databinding.ChatViewChatMoreBinding;
import com.raltedex.live.module.chat.databinding.ChatViewPrivateChatBinding;
import com.raltedex.live.module.chat.dialog.ChatMsgLongClickMenuDialog;
import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.chat.stream.ChatStreamSendGift;
import com.raltedex.live.module.chat.viewholder.chat.ChatGiftViewHolder;
import com.raltedex.live.module.chat.viewholder.chat.ChatImageViewHolder;
import com.raltedex.live.module.chat.viewholder.chat.ChatTextViewHolder;
import com.raltedex.live.module.chat.viewholder.chat.ChatUrlViewHolder;
import com.raltedex.live.module.chat.viewholder.chat.ChatVoiceViewHolder;
import com.raltedex.live.module.chat.viewholder.chat.IMChatViewHolder;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamImagePreview;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module.im.constant.CustomMsgType;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.im.utils.IMUtils;
import com.sd.lib.adapter.FSuperRecyclerAdapter;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FClipboardUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.FCommonCallback;
import com.sd.libcore.view.FControlView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 私聊界面：消息列表、输入栏、录音、更多面板（图片、礼物）
 */
public class PrivateChatView extends FControlView implements PrivateChatBusiness.Callback
{
    /**
     * 每次加载的历史消息条数
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 与上一条消息相隔超过该秒数时显示消息时间
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60;

    /**
     * footPanelLayout inside this binding holds the more panel and, once created, the gift view,
     * with at most one of them visible.
     */
    private final ChatViewPrivateChatBinding mBinding;
    private final ChatViewChatMoreBinding mMoreBinding;
    /**
     * Owns requests, IM sending and the permission state for this peer; its results come back
     * through the bs* methods below.
     */
    private final PrivateChatBusiness mBusiness;
    /**
     * Holds one model per message in display order, oldest at the top; indexes used by the bs*
     * methods refer to this list.
     */
    private final FSuperRecyclerAdapter<IMChatViewHolder.Model> mAdapter = new FSuperRecyclerAdapter<>();

    /**
     * Created on the first gift tap and then kept, so later taps only show it again.
     */
    private View mGiftView;
    private Callback mCallback;

    /**
     * Filled by the requestCheckChatPermission callback; until that answers, image permission
     * stays false and album and camera taps are refused.
     */
    private boolean mHasImagePermission;
    private String mImagePermissionMsg;

    public PrivateChatView(Context context, String userId)
    {
        super(context);
        setContentView(R.layout.chat_view_private_chat);
        mBinding = ChatViewPrivateChatBinding.bind(getContentView());
        // The more panel is inflated into the foot panel hidden; showFootPanel makes it visible.
        mMoreBinding = ChatViewChatMoreBinding.inflate(LayoutInflater.from(context), mBinding.footPanelLayout, true);
        mMoreBinding.getRoot().setVisibility(GONE);

        mBusiness = new PrivateChatBusiness(getStreamTagView(), userId);
        // registered at once: the history may come back before the view is attached
        FStreamManager.getInstance().register(this);

        initTitle();
        initList();
        initSendBar();
        initMore();

        // These requests run after the init methods, so the title, list and permission view exist
        // by the time their answers arrive.
        mBusiness.requestUserInfo();
        mBusiness.requestCheckChatPermission(new PrivateChatBusiness.ChatImageCallback()
        {
            @Override
            public void onChatImagePermission(boolean hasPermission, String message)
            {
                mHasImagePermission = hasPermission;
                mImagePermissionMsg = message;
            }
        });
        // Loads the first page; later pages come from the header pull.
        mBusiness.loadHistoryMessage(PAGE_SIZE);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private void initTitle()
    {
        mBinding.title.getItemLeft().setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mCallback != null)
                    mCallback.onClickBack();
            }
        });
    }

    private void initList()
    {
        mBinding.lvContent.setLinearLayoutManager(RecyclerView.VERTICAL);
        registerViewHolder(ChatTextViewHolder.Left.class);
        registerViewHolder(ChatTextViewHolder.Right.class);
        registerViewHolder(ChatVoiceViewHolder.Left.class);
        registerViewHolder(ChatVoiceViewHolder.Right.class);
        registerViewHolder(ChatImageViewHolder.Left.class);
        registerViewHolder(ChatImageViewHolder.Right.class);
        registerViewHolder(ChatGiftViewHolder.Left.class);
        registerViewHolder(ChatGiftViewHolder.Right.class);
        registerViewHolder(ChatUrlViewHolder.Left.class);
        registerViewHolder(ChatUrlViewHolder.Right.class);
        mBinding.lvContent.setAdapter(mAdapter);

        // 下拉加载更早的消息
        mBinding.viewPullToRefresh.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        mBinding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // Each pull asks for another PAGE_SIZE (20) messages, which
                // bsLoadHistoryMessageSuccess puts in front of the list.
                mBusiness.loadHistoryMessage(PAGE_SIZE);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
            }
        });
    }

    /**
     * Registers one left or right holder type and gives every holder it creates the shared item
     * callback, so head, resend, click and long-click events of all message kinds reach
     * mItemCallback.
     */
    private <H extends IMChatViewHolder<?>> void registerViewHolder(Class<H> clazz)
    {
        mAdapter.registerViewHolder(clazz, new FSuperRecyclerAdapter.ViewHolderCallback<H>()
        {
            @Override
            public void onCreated(H viewHolder)
            {
                viewHolder.mCallbackHolderBase.set(mItemCallback);
            }
        });
    }

    private void initSendBar()
    {
        mBinding.viewChatBar.setCallback(new ChatSendBarView.Callback()
        {
            @Override
            public void onClickSend(String text)
            {
                // Checks permission first, then content: whitespace-only text such as "   " trims
                // to empty and is refused with a toast.
                if (!checkChatPermission())
                    return;
                if (TextUtils.isEmpty(text.trim()))
                {
                    FToast.show(getContext().getString(R.string.chat_tips_empty_content));
                    return;
                }
                mBusiness.sendIMText(text);
                // The box is cleared right after the text is handed to the business, before the
                // send result is known.
                mBinding.viewChatBar.clearText();
            }

            @Override
            public void onClickMore()
            {
                // Toggles the more panel: if it is visible, all panels are hidden; otherwise it is
                // shown and any gift view is hidden.
                showFootPanel(mMoreBinding.getRoot().getVisibility() == VISIBLE ? null : mMoreBinding.getRoot());
            }

            @Override
            public void onInputMode()
            {
                // Tapping the edit box hides whichever panel is open.
                showFootPanel(null);
            }
        });

        // The send bar's hold-to-talk button becomes the touch source of the record overlay, and
        // onRecordStart blocks recording when there is no chat permission.
        mBinding.viewRecord.setTouchView(mBinding.viewChatBar.getRecordView());
        mBinding.viewRecord.setCallback(new ChatRecordView.Callback()
        {
            @Override
            public boolean onRecordStart()
            {
                return checkChatPermission();
            }

            @Override
            public void onRecordSuccess(File file, long duration)
            {
                mBusiness.sendIMVoice(file, duration);
            }
        });

        mBinding.viewPermission.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The return value is ignored; a tap here only shows the reason again through
                // checkChatPermission's toast.
                checkChatPermission();
            }
        });

        mBinding.footPanelLayout.addOnLayoutChangeListener(new OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // Reports the foot panel's height only when it changes, for example from 0 to 300
                // when a panel opens, not on every layout pass.
                if (mCallback != null && bottom - top != oldBottom - oldTop)
                    mCallback.onFootHeightChanged(bottom - top);
            }
        });
    }

    private void initMore()
    {
        // The coin and diamond entries are hidden in this panel, leaving album, camera and gift.
        mMoreBinding.ivSendCoin.setVisibility(GONE);
        mMoreBinding.ivSendDiamond.setVisibility(GONE);

        final OnClickListener imageListener = new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!checkChatPermission())
                    return;
                // Two gates apply: chat permission from the business, then image permission, which
                // toasts the message saved from the permission check when it is refused.
                if (!mHasImagePermission)
                {
                    FToast.show(mImagePermissionMsg);
                    return;
                }

                final FCommonCallback<String> callback = new FCommonCallback<String>()
                {
                    @Override
                    public void onSuccess(String result)
                    {
                        // An empty result path sends nothing, and selector errors are ignored.
                        if (!TextUtils.isEmpty(result))
                            mBusiness.sendIMImage(new File(result));
                    }

                    @Override
                    public void onError(int code, String msg)
                    {
                    }
                };
                // One listener serves both buttons and picks album or camera by the clicked view.
                if (v == mMoreBinding.ivAlbum)
                    ComStreamImageSelector.DEFAULT.comSelectImageAlbum(getActivity(), callback);
                else
                    ComStreamImageSelector.DEFAULT.comSelectImageCamera(getActivity(), callback);
            }
        };
        mMoreBinding.ivAlbum.setOnClickListener(imageListener);
        mMoreBinding.ivCamera.setOnClickListener(imageListener);

        mMoreBinding.ivGift.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!checkChatPermission())
                    return;
                if (mGiftView == null)
                {
                    // ChatStreamSendGift may supply no view; then nothing is added, and because
                    // mGiftView stays null the next tap tries again.
                    mGiftView = ChatStreamSendGift.DEFAULT.chatGetSendGiftView(getActivity(), mBusiness.getUserId());
                    if (mGiftView == null)
                        return;
                    // Added to the foot panel so that showFootPanel manages it together with the
                    // more panel.
                    mBinding.footPanelLayout.addView(mGiftView);
                }
                showFootPanel(mGiftView);
            }
        });
    }

    /**
     * 只显示底部的某个面板，null全部隐藏
     */
    private void showFootPanel(View panel)
    {
        for (int i = 0; i < mBinding.footPanelLayout.getChildCount(); i++)
        {
            final View child = mBinding.footPanelLayout.getChildAt(i);
            child.setVisibility(child == panel ? VISIBLE : GONE);
        }
    }

    /**
     * 有私信权限返回true，否则提示原因
     */
    private boolean checkChatPermission()
    {
        // Three outcomes: with permission it returns true; while a check is still running it shows
        // the checking tip; otherwise it shows the server's message, or the default no-permission
        // tip when that message is empty.
        if (mBusiness.hasChatPermission())
            return true;

        if (mBusiness.isCheckPermission())
        {
            FToast.show(getContext().getString(R.string.chat_tips_checking_permission));
        } else
        {
            final String msg = mBusiness.getCheckPermissionMsg();
            FToast.show(TextUtils.isEmpty(msg) ? getContext().getString(R.string.chat_tips_no_permission) : msg);
        }
        return false;
    }

    private final IMChatViewHolder.Callback mItemCallback = new IMChatViewHolder.Callback()
    {
        @Override
        public void onClickHeadImage(FIMMsg msg)
        {
            // The data is cast to CustomMsg, so every message in this list must carry CustomMsg
            // data.
            final UserModel sender = ((CustomMsg) msg.getData()).getSender();
            if (sender != null)
                ComStreamPageLauncher.DEFAULT.comOpenUserDetails(getActivity(), sender.getUser_id());
        }

        @Override
        public void onClickResend(FIMMsg msg)
        {
            mBusiness.sendFailedMsg(msg);
        }

        @Override
        public void onClick(FIMMsg msg, View v)
        {
            final FIMMsgData data = msg.getData();
            if (data instanceof CustomMsgPrivateVoice)
            {
                playVoice((CustomMsgPrivateVoice) data);
            } else if (data instanceof CustomMsgPrivateImage)
            {
                final CustomMsgPrivateImage image = (CustomMsgPrivateImage) data;
                final ArrayList<String> list = new ArrayList<>();
                // The URL is preferred and the local path is used when the URL is empty; the
                // preview opens at index 0 of this one-item list.
                list.add(TextUtils.isEmpty(image.getUrl()) ? image.getPath() : image.getUrl());
                ComStreamImagePreview.DEFAULT.comPreviewImage(getActivity(), list, 0);
            } else if (data instanceof CustomMsgPrivateUrl)
            {
                final ChatUrlMsgModel model = ((CustomMsgPrivateUrl) data).getCustomMsg();
                if (model != null)
                    ComStreamPageLauncher.DEFAULT.comOpenUrl(getActivity(), model.getUrl(), model.getTitle());
            }
        }

        @Override
        public void onLongClick(final FIMMsg msg, View v)
        {
            final String copy = getContext().getString(R.string.chat_menu_copy);
            final String delete = getContext().getString(R.string.chat_menu_delete);

            final ChatMsgLongClickMenuDialog dialog = new ChatMsgLongClickMenuDialog(getActivity());
            // Copy is offered only for text messages, so the cast in the copy branch only ever
            // sees CustomMsgPrivateText.
            if (msg.getData() instanceof CustomMsgPrivateText)
                dialog.setItems(copy, delete);
            else
                dialog.setItems(delete);
            dialog.setCallback(new ChatMsgLongClickMenuDialog.Callback()
            {
                @Override
                public void onClickItem(int index, String item)
                {
                    dialog.dismiss();
                    // Items are matched by their label text, copy or delete.
                    if (copy.equals(item))
                    {
                        FClipboardUtil.setText(((CustomMsgPrivateText) msg.getData()).getText());
                        FToast.show(getContext().getString(R.string.chat_tips_copied));
                    } else
                    {
                        // Looks the row up by identity; a message no longer in the list is left
                        // alone.
                        final int index2 = bsAdapterIndexOf(msg);
                        if (index2 >= 0)
                        {
                            // Removes the message itself through msg.remove, then its row, then
                            // recomputes the time flags from that index on.
                            msg.remove();
                            bsAdapterRemoveData(index2);
                        }
                    }
                }
            });
            dialog.show();
        }
    };

    private void playVoice(final CustomMsgPrivateVoice voice)
    {
        if (TextUtils.isEmpty(voice.getPath()))
        {
            // 收到的语音先下载
            final FIMMsgData.FillDataTask task = voice.getFillDataTask();
            // Without a fill task nothing plays; the call in onSuccess plays the voice once its
            // path has been filled.
            if (task != null)
            {
                task.execute(new FIMMsgData.FillDataCallback()
                {
                    @Override
                    public void onSuccess()
                    {
                        playVoice(voice);
                    }

                    @Override
                    public void onError(int code, String desc)
                    {
                        FToast.show(desc);
                    }
                });
                // a file already saved sets the path at once, without a callback
                if (!TextUtils.isEmpty(voice.getPath()))
                {
                    playVoice(voice);
                }
            }
            return;
        }

        final FMediaPlayer player = FMediaPlayer.getInstance();
        // The path is reset only for a different voice, so a second tap on the same message acts
        // on the source already loaded.
        if (!voice.getPath().equals(player.getDataPath()))
            player.setDataPath(voice.getPath());
        player.performPlayStop();
    }

    /**
     * 消息对应的列表item，对方的在左边，自己的在右边
     */
    private IMChatViewHolder.Model newModel(FIMMsg msg)
    {
        final UserModel sender = ((CustomMsg) msg.getData()).getSender();
        // A sender matching the peer id goes on the left; own messages and messages without a
        // sender go on the right.
        final boolean left = sender != null && mBusiness.getUserId().equals(sender.getUser_id());

        final IMChatViewHolder.Model model;
        switch (msg.getDataType())
        {
            case CustomMsgType.MSG_PRIVATE_VOICE:
                model = left ? new ChatVoiceViewHolder.Left.Model() : new ChatVoiceViewHolder.Right.Model();
                break;
            case CustomMsgType.MSG_PRIVATE_IMAGE:
                model = left ? new ChatImageViewHolder.Left.Model() : new ChatImageViewHolder.Right.Model();
                break;
            case CustomMsgType.MSG_PRIVATE_GIFT:
                model = left ? new ChatGiftViewHolder.Left.Model() : new ChatGiftViewHolder.Right.Model();
                break;
            case CustomMsgType.MSG_PRIVATE_URL:
                model = left ? new ChatUrlViewHolder.Left.Model() : new ChatUrlViewHolder.Right.Model();
                break;
            default:
                model = left ? new ChatTextViewHolder.Left.Model() : new ChatTextViewHolder.Right.Model();
                break;
        }
        // The model keeps the FIMMsg itself, and bsAdapterIndexOf finds rows by comparing this
        // reference.
        model.setSource(msg);
        return model;
    }

    /**
     * 从某个位置起重新计算是否显示消息时间
     */
    private void updateShowMsgTime(int start)
    {
        final List<IMChatViewHolder.Model> list = mAdapter.getDataHolder().getData();
        // Each flag depends on the item before it, so recomputing starts at the first changed
        // index and runs to the end; a negative start is clamped to 0.
        for (int i = Math.max(start, 0); i < list.size(); i++)
        {
            final long time = list.get(i).getSource().getTimestamp();
            // With SHOW_TIME_INTERVAL at 300 and timestamps 1000, 1200 and 1600, the flags come
            // out true (first item), false (200 apart) and true (400 apart).
            list.get(i).showMsgTime = i == 0 || time - list.get(i - 1).getSource().getTimestamp() > SHOW_TIME_INTERVAL;
        }
    }

    private void scrollToBottom()
    {
        if (mAdapter.getItemCount() > 0)
            mBinding.lvContent.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void bsRequestUserInfoSuccess(UserModel user)
    {
        mBinding.title.getItemMiddle().textTop().setText(user.getNick_name());
    }

    @Override
    public void bsIsInLive(boolean inLive)
    {
    }

    @Override
    public void bsCheckChatPermissionResult(boolean hasPermission)
    {
        mBinding.viewPermission.setVisibility(hasPermission ? GONE : VISIBLE);
    }

    @Override
    public void bsLoadHistoryMessageSuccess(List<FIMMsg> listServer)
    {
        mBinding.viewPullToRefresh.stopRefreshing();
        // Measured before adding, so only the first page scrolls to the bottom and marks the
        // conversation read.
        final boolean first = mAdapter.getItemCount() == 0;
        final List<IMChatViewHolder.Model> list = new ArrayList<>();
        for (FIMMsg item : listServer)
        {
            list.add(newModel(item));
        }
        // Older messages go in front of those already shown, in the order received.
        mAdapter.getDataHolder().addData(0, list);
        // Every flag is recomputed, because the previous first item now has a predecessor.
        updateShowMsgTime(0);
        mAdapter.notifyDataSetChanged();
        if (first)
        {
            scrollToBottom();
            IMUtils.setC2CReadMessage(mBusiness.getUserId());
        }
    }

    @Override
    public void bsLoadHistoryMessageError()
    {
        mBinding.viewPullToRefresh.stopRefreshing();
    }

    @Override
    public void bsAdapterAppendData(FIMMsg msg)
    {
        mAdapter.getDataHolder().addData(newModel(msg));
        // Only the new last item needs its flag, which compares it with the message that was last
        // before it.
        updateShowMsgTime(mAdapter.getItemCount() - 1);
        scrollToBottom();
        // Marks the conversation read only when the appended message belongs to this peer's
        // conversation.
        if (mBusiness.getUserId().equals(msg.getConversation().getPeer()))
            IMUtils.setC2CReadMessage(mBusiness.getUserId());
    }

    @Override
    public void bsAdapterUpdateData(int index)
    {
        mAdapter.notifyItemViewChanged(index);
    }

    @Override
    public void bsAdapterUpdateData(int index, FIMMsg msg)
    {
        // A negative index, such as bsAdapterIndexOf returns when no row matches, is ignored.
        if (index < 0)
            return;
        // Swaps the row's message for the new FIMMsg so that later identity lookups find it.
        mAdapter.getDataHolder().get(index).setSource(msg);
        mAdapter.notifyItemViewChanged(index);
    }

    @Override
    public void bsAdapterRemoveData(int index)
    {
        mAdapter.getDataHolder().removeData(index);
        // The item that moved into this index now follows a different message, so its flag and
        // those after it are recomputed.
        updateShowMsgTime(index);
        // Redraws that item only when the removed one was not the last.
        if (index < mAdapter.getItemCount())
            mAdapter.notifyItemViewChanged(index);
    }

    @Override
    public int bsAdapterIndexOf(FIMMsg msg)
    {
        final List<IMChatViewHolder.Model> list = mAdapter.getDataHolder().getData();
        for (int i = 0; i < list.size(); i++)
        {
            // Compared by reference rather than equals, so only the same FIMMsg object matches.
            if (list.get(i).getSource() == msg)
                return i;
        }
        return -1;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return mBusiness.getTag();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FStreamManager.getInstance().unregister(this);
        mBusiness.onDestroy();
    }

    public interface Callback
    {
        void onClickBack();

        void onFootHeightChanged(int footHeight);
    }
}
