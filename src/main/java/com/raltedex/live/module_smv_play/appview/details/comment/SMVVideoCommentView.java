/*
 * Runs the comment panel for one short video. bindData shows an optional goods price and the
 * comment count, hands the response to SMVVideoCommentBusiness, and asks for the first page of
 * comments only when the list is empty. Taps from the comment list and typing events from the
 * input view are passed to the business. Results come back through four stream callbacks that are
 * registered with FStreamManager on attach and unregistered in destroy; each one answers
 * getTagForStream with the business tag. Those results update the input bar and the list and then
 * tell the owner Callback about closes, adds and deletes.
 */
package com.raltedex.live.module_smv_play.appview.details.comment;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.business.SMVVideoCommentBusiness;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoCommentBinding;
import com.raltedex.live.module_smv_play.model.SMVCommentListResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestPublishCommentResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoCommentModel;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoInfoModel;
import com.raltedex.live.module_smv_play.model.SMVideoCommodityModel;
import com.raltedex.live.module_smv_play.stream.SMVPlayStreamHandler;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.view.FControlView;

/**
 * 短视频评论
 */
public class SMVVideoCommentView extends FControlView
{
    private final SmvViewVideoCommentBinding mBinding;

    /**
     * Built in the constructor from getStreamTagView(); the stream callbacks below report its tag,
     * and it keeps the clicked comment and @ state between calls.
     */
    private final SMVVideoCommentBusiness mBusiness;
    /**
     * Stores the last bindData argument even when it is null or has no info, so clickGoodsInfo and
     * onAttachedToWindow must both re-check it.
     */
    private SMVVideoDetailsResponse mResponse;

    /**
     * Set by the owner before use: close clicks and successful adds and deletes call it directly.
     */
    private Callback mCallback;

    /**
     * 评论列表Item控件的回调
     */
    private final SMVVideoCommentListView.Callback mCommentListViewCallback = new SMVVideoCommentListView.Callback()
    {
        @Override
        public void requestData(boolean isLoadMore)
        {
            // false asks for the first page, true for the next one; the result comes back in
            // bsRequestCommentListFinish, which replaces or appends accordingly.
            mBusiness.requestCommentList(isLoadMore);
        }

        @Override
        public void onClickUserInfo(String userId)
        {
            ComStreamPageLauncher.DEFAULT.comOpenUserDetails(getActivity(), userId);
        }

        @Override
        public void onClickComment(SMVVideoCommentModel item, SMVVideoCommentModel parentItem)
        {
            // Clicking a different comment clears the draft, so text written as a reply to one
            // comment is not sent to another. Clicking the same comment again keeps the draft.
            if (!item.equals(mBusiness.getClickComment()))
            {
                mBinding.viewCommentInput.setInputContent("");
            }
            // The business answers through bsClickComment, which switches the input bar into
            // keyboard mode.
            mBusiness.clickComment(item, parentItem);
        }

        @Override
        public void onClickLikeComment(SMVVideoCommentModel item)
        {
            mBusiness.clickLikeComment(item);
        }

        @Override
        public void loadMoreChildComment(int requestPage, SMVVideoCommentModel parent)
        {
            // requestPage selects which page of child replies under parent to load.
            mBusiness.requestChildComment(requestPage, parent);
        }

        @Override
        public void onClickDeleteComment(SMVVideoCommentModel item, SMVVideoCommentModel parentItem)
        {
            // On success the business reports back through bsRequestDeleteCommentSuccess.
            mBusiness.requestDeleteComment(item, parentItem);
        }
    };

    /**
     * 评论输入控件的回调
     */
    private final SMVVideoCommentInputView.Callback mCommentInputViewCallback = new SMVVideoCommentInputView.Callback()
    {
        @Override
        public void onModeChanged(SMVVideoCommentInputBar.Mode mode)
        {
            // Only a return to normal mode acts here. With an empty input the pending reply target
            // is dropped; with text still typed it is kept, so the draft still answers the same
            // comment.
            if (mode == SMVVideoCommentInputBar.Mode.normal)
            {
                if (!mBinding.viewCommentInput.hasContent())
                {
                    // 解除预回复状态
                    mBusiness.resetClickComment();
                }
            }
        }

        @Override
        public void onInputBarHeightChanged(int height)
        {
            // Keeps viewBottomPlaceholder exactly as tall as the input bar, following each height
            // change it reports.
            FViewUtil.setHeight(mBinding.viewBottomPlaceholder, height);
        }

        @Override
        public void onClickAt()
        {
            // The outcome arrives in mAtUserCallback, either bsAddAtUser or bsAlreadyAtUser.
            mBusiness.clickAt();
        }

        @Override
        public void onRemoveAtUser(String userId)
        {
            // Keeps the business's @ list matching the text after an @ mention is deleted from the
            // input.
            mBusiness.removeAtUser(userId);
        }

        @Override
        public void onSend(CharSequence content)
        {
            // toString keeps only the plain characters of the input and drops any spans.
            mBusiness.clickSendComment(content.toString());
        }
    };

    private final SMVVideoCommentBusiness.Callback mBusinessCallback = new SMVVideoCommentBusiness.Callback()
    {
        @Override
        public void bsCommentSetInputHint(String hint)
        {
            mBinding.viewCommentInput.setInputHint(hint);
        }

        @Override
        public void bsCommentSetInputEnable(boolean enable)
        {
            mBinding.viewCommentInput.setInputEnable(enable);
        }

        @Override
        public void bsClickComment(SMVVideoCommentModel item, SMVVideoCommentModel parentItem)
        {
            // Picking a comment to reply to opens the keyboard mode of the input bar.
            mBinding.viewCommentInput.setMode(SMVVideoCommentInputBar.Mode.keyboard);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            // All four stream callbacks return this same tag.
            return mBusiness.getTag();
        }
    };

    private final SMVVideoCommentBusiness.RequestCommentCallback mRequestCommentCallback = new SMVVideoCommentBusiness.RequestCommentCallback()
    {
        @Override
        public void bsRequestPublishCommentSuccess(SMVRequestPublishCommentResponse response)
        {
            // A top-level publish clears the input, returns to normal mode, inserts the returned
            // comment into the list, then notifies the owner, for example so it can update its
            // count.
            mBinding.viewCommentInput.setInputContent("");
            mBinding.viewCommentInput.setMode(SMVVideoCommentInputBar.Mode.normal);
            mBinding.viewCommentList.insertReplyData(response.getComment());
            mCallback.onCommentAdded();
        }

        @Override
        public void bsRequestReplyCommentSuccess(SMVRequestPublishCommentResponse response)
        {
            // Unlike a publish, a successful reply inserts nothing into the list here; it only
            // resets the input and notifies the owner.
            mBinding.viewCommentInput.setInputContent("");
            mBinding.viewCommentInput.setMode(SMVVideoCommentInputBar.Mode.normal);
            mCallback.onCommentAdded();
        }

        @Override
        public void bsRequestDeleteCommentSuccess(SMVVideoCommentModel item, SMVVideoCommentModel parent)
        {
            // The list view is only changed for non-reply comments; the owner is told about every
            // successful delete.
            if (!item.getExt().isCommentReply())
            {
                mBinding.viewCommentList.removeData(item);
            }
            mCallback.onCommentDeleted();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return mBusiness.getTag();
        }
    };

    private final SMVVideoCommentBusiness.AtUserCallback mAtUserCallback = new SMVVideoCommentBusiness.AtUserCallback()
    {
        @Override
        public void bsAddAtUser(UserModel user)
        {
            mBinding.viewCommentInput.addAtUser(user.getUser_id(), user.getNick_name());
        }

        @Override
        public void bsAlreadyAtUser()
        {
            FToast.show("您已经@过他了");
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return mBusiness.getTag();
        }
    };

    private final SMVVideoCommentBusiness.RequestCommentListCallback mRequestCommentListCallback = new SMVVideoCommentBusiness.RequestCommentListCallback()
    {
        @Override
        public void bsRequestCommentListFinish(boolean isLoadMore, SMVCommentListResponse response)
        {
            // Stops the refresh indicator first, so it also stops on a null or failed response,
            // which then leaves the list unchanged.
            mBinding.viewCommentList.stopRefreshing();
            if (response == null || !response.isOk())
            {
                return;
            }

            // A load-more appends the page to the list; otherwise the page replaces the whole
            // list.
            if (isLoadMore)
            {
                mBinding.viewCommentList.addData(response.getList());
            } else
            {
                mBinding.viewCommentList.setData(response.getList());
            }
        }

        @Override
        public void bsNoMoreComment()
        {
            // With no further pages there is nothing to add, so only the indicator is stopped.
            mBinding.viewCommentList.stopRefreshing();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return mBusiness.getTag();
        }
    };

    public SMVVideoCommentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.smv_view_video_comment);
        // Binding must follow setContentView, since it binds the content view inflated there.
        mBinding = SmvViewVideoCommentBinding.bind(getContentView());
        mBusiness = new SMVVideoCommentBusiness(getStreamTagView());

        mBinding.viewCommentList.setCallback(mCommentListViewCallback);
        mBinding.viewCommentInput.setCallback(mCommentInputViewCallback);

        // The three clickable views use this view as their listener; onClick tells them apart by
        // reference.
        mBinding.rlGoodsInfo.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.viewClose.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setCommentListViewHeight(int height)
    {
        FViewUtil.setHeight(mBinding.viewCommentList, height);
    }

    public void bindData(SMVVideoDetailsResponse response)
    {
        // The response is stored before the null checks, so a later null bind also turns off goods
        // clicks.
        mResponse = response;
        if (response == null)
        {
            return;
        }

        SMVVideoInfoModel info = response.getInfo();
        if (info == null)
        {
            return;
        }

        mBusiness.setResponse(response);

        SMVideoCommodityModel goods = info.getVideo_commodity();
        if (goods != null)
        {
            mBinding.rlGoodsInfo.setVisibility(VISIBLE);
            // The price is prefixed with a yuan sign; for example 12.5 shows as "￥12.5".
            mBinding.tvGoodsPrice.setText("￥" + goods.getCommodity_money());
        } else
        {
            mBinding.rlGoodsInfo.setVisibility(GONE);
        }

        updateCommentCount(info.getComment_count());
        mBinding.viewCommentList.setAuthorId(info.getUser_id());
        // Rebinding keeps comments that are already loaded. After destroy passes null to setData,
        // the next bind requests the list again if hasData reports it empty.
        if (!mBinding.viewCommentList.hasData())
        {
            mBusiness.requestCommentList(false);
        }
    }

    public void updateCommentCount(int commentCount)
    {
        // A count of 5 shows as "5条评论".
        mBinding.tvCommentTitle.setText(commentCount + "条评论");
    }

    public boolean dispatchWindowKeyEvent(KeyEvent event)
    {
        // Returns whether the input bar handled the window key event.
        return mBinding.viewCommentInput.dispatchWindowKeyEvent(event);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.ivClose || v == mBinding.viewClose)
        {
            mCallback.onClickClose();
        } else if (v == mBinding.rlGoodsInfo)
        {
            clickGoodsInfo();
        }
    }

    /**
     * 打开商品详情
     */
    private void clickGoodsInfo()
    {
        // Repeats the guards from bindData, because mResponse may be null or lack info.
        if (mResponse == null || mResponse.getInfo() == null)
        {
            return;
        }

        final SMVideoCommodityModel goods = mResponse.getInfo().getVideo_commodity();
        if (goods == null)
        {
            return;
        }

        SMVPlayStreamHandler.DEFAULT.openGoodsDetails(goods.getCommodity_url(), getActivity());
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        super.onActivityPaused(activity);
        // The input bar's mode is saved on pause and put back on resume, so its mode survives
        // leaving the activity.
        mBinding.viewCommentInput.backupMode();
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);
        mBinding.viewCommentInput.restoreMode();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The matching unregistration happens in destroy, not on detach.
        FStreamManager.getInstance().register(mRequestCommentListCallback);
        FStreamManager.getInstance().register(mBusinessCallback);
        FStreamManager.getInstance().register(mRequestCommentCallback);
        FStreamManager.getInstance().register(mAtUserCallback);
        // bindData runs before the first attach, when the input hint and state reach no callback
        if (mResponse != null && mResponse.getInfo() != null)
        {
            mBusiness.setResponse(mResponse);
        }
    }

    /**
     * Puts the panel back to its empty state: hides goods, sets the default title, clears the
     * list, destroys the business, and unregisters all four stream callbacks.
     */
    public void destroy()
    {
        mBinding.rlGoodsInfo.setVisibility(GONE);
        mBinding.tvCommentTitle.setText("全部评论");
        mBinding.viewCommentList.setData(null);
        mBusiness.onDestroy();
        FStreamManager.getInstance().unregister(mRequestCommentListCallback);
        FStreamManager.getInstance().unregister(mBusinessCallback);
        FStreamManager.getInstance().unregister(mRequestCommentCallback);
        FStreamManager.getInstance().unregister(mAtUserCallback);
    }

    public interface Callback
    {
        /**
         * 点击关闭
         */
        void onClickClose();

        /**
         * 评论已添加
         */
        void onCommentAdded();

        /**
         * Called after every successful delete, whether the deleted comment was a reply or not.
         */
        void onCommentDeleted();
    }
}
