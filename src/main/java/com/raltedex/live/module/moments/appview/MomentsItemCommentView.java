/*
 * Shows a moment's comments in one recycler view through one of two adapters: a detail adapter or
 * a compact list adapter, chosen by setData. Tapping another user's comment in either adapter is
 * reported through Callback so the host can start a reply. In the detail adapter, tapping one's
 * own comment opens a one-item menu that requests deletion. On success it posts EFreshMomentDetail
 * rather than editing the list here. An empty list hides the view.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.common.stream.ComStreamUserInfoGetter;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.adapter.MomentsCommentAdapter;
import com.raltedex.live.module.moments.adapter.MomentsCommentContentAdapter;
import com.raltedex.live.module.moments.common.MomentsInterface;
import com.raltedex.live.module.moments.event.EFreshMomentDetail;
import com.raltedex.live.module.moments.model.MomentsCommentModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class MomentsItemCommentView extends FControlView
{
    private FDialogMenuView mDeleteCommentDialog;
    private MomentsCommentAdapter mAdapter;
    private MomentsCommentContentAdapter mDetailCommentAdapter;

    public MomentsItemCommentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.moments_view_comment);
        rv_comment = findViewById(R.id.rv_comment);
        // Both adapters are built up front, and setData swaps between them on the same recycler
        // view.
        mAdapter = new MomentsCommentAdapter();
        mDetailCommentAdapter = new MomentsCommentContentAdapter();
        mDetailCommentAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<MomentsCommentModel>()
        {
            @Override
            public void onItemClick(MomentsCommentModel item, View view)
            {
                // The comment's author is compared with the signed-in user to choose between
                // deleting and replying.
                String currentUserId = ComStreamUserInfoGetter.DEFAULT.comGetUserInfo().getUser_id();
                String userId = item.getUser_id();
                //评论自己 显示删除弹窗
                if (currentUserId.equals(userId))
                {
                    showDeleteDialog(item);
                } else
                {
                    if (mCallback != null)
                    {
                        mCallback.onClickComment(item);
                    }
                }
            }
        });
        // In the compact adapter, another user's comment is reported for reply the same way as in
        // the detail adapter.
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<MomentsCommentModel>()
        {
            @Override
            public void onItemClick(MomentsCommentModel item, View view)
            {
                String currentUserId = ComStreamUserInfoGetter.DEFAULT.comGetUserInfo().getUser_id();
                String userId = item.getUser_id();
                //评论自己
                if (currentUserId.equals(userId))
                {

                } else
                {
                    if (mCallback != null)
                    {
                        mCallback.onClickComment(item);
                    }
                }
            }
        });
        // The compact adapter is shown until setData picks one.
        rv_comment.setAdapter(mAdapter);
    }

    private void showDeleteDialog(final MomentsCommentModel item)
    {
        // The menu is reused, so its callback is replaced on each show to capture the comment that
        // was tapped.
        getDeleteCommentDialog().setCallback(new DialogMenuView.Callback()
        {
            @Override
            public void onClickItem(View view, int position, DialogMenuView menuView)
            {
                super.onClickItem(view, position, menuView);
                // Position 0 is the only menu item, the delete entry set in
                // getDeleteCommentDialog.
                if (position == 0)
                {
                    MomentsInterface.requestMomentsDeleteComment(item.getComment_id(), new AppRequestCallback<BaseResponse>()
                    {
                        @Override
                        public void onSuccess()
                        {
                            if (getActModel().isOk())
                            {
                                // The list is not changed here; a successful delete posts a
                                // refresh event so the moment detail can reload.
                                FEventBus.getDefault().post(new EFreshMomentDetail());
                            }
                        }
                    });
                }
            }
        });
        getDeleteCommentDialog().getDialoger().show();
    }

    private FRecyclerView rv_comment;

    public void setData(List<MomentsCommentModel> list, boolean isDetail)
    {
        // An empty list hides the whole view instead of showing an empty recycler.
        if (FCollectionUtil.isEmpty(list))
        {
            setVisibility(GONE);
        } else
        {
            setVisibility(VISIBLE);
            if (isDetail)
            {
                // The adapter is swapped before its data is set, so the recycler always shows the
                // list that was just passed in.
                rv_comment.setAdapter(mDetailCommentAdapter);
                mDetailCommentAdapter.getDataHolder().setData(list);
            } else
            {
                rv_comment.setAdapter(mAdapter);
                mAdapter.getDataHolder().setData(list);
            }
        }
    }

    private FDialogMenuView getDeleteCommentDialog()
    {
        if (mDeleteCommentDialog == null)
        {
            // Created once per view with its single delete item and reused by showDeleteDialog.
            mDeleteCommentDialog = new FDialogMenuView(getActivity());
            mDeleteCommentDialog.setItems("删除评论");
        }
        return mDeleteCommentDialog;
    }

    //---------- callback start ----------

    public interface Callback
    {
        /**
         * 点击回复评论
         */
        void onClickComment(MomentsCommentModel model);
    }

    /**
     * Optional; both item callbacks null-check it.
     */
    private Callback mCallback;

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    //---------- callback end ----------
}
