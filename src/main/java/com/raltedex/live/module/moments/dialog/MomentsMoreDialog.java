/*
 * Pop-up menu for one moment with like, comment and collect buttons. bindData stores the moment
 * and sets the like and collect labels from its has_digg and has_collecte flags. A click first
 * dismisses the dialog, then calls the matching callback method with the stored moment. If
 * setCallback or bindData has not been called, a click only dismisses.
 */
package com.raltedex.live.module.moments.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.model.MomentsData;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 动态的操作菜单：点赞、评论、收藏
 */
public class MomentsMoreDialog extends FDialoger implements View.OnClickListener
{
    private final TextView tv_like;
    private final TextView tv_comment;
    private final TextView tv_collect;

    private MomentsData mData;
    private MomentsOperateCallback mCallback;

    public MomentsMoreDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.moments_dialog_more);
        // The menu shows without a dimmed backdrop.
        setBackgroundDim(false);
        tv_like = findViewById(R.id.tv_like);
        tv_comment = findViewById(R.id.tv_comment);
        tv_collect = findViewById(R.id.tv_collect);
        tv_like.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
    }

    public void setCallback(MomentsOperateCallback callback)
    {
        mCallback = callback;
    }

    public void bindData(MomentsData data)
    {
        mData = data;
        // A value of 1 means already liked, so the button offers to cancel; any other value offers
        // to like. Collect follows the same rule.
        tv_like.setText(data.getHas_digg() == 1 ? "取消" : "赞");
        tv_collect.setText(data.getHas_collecte() == 1 ? "取消收藏" : "收藏");
    }

    /**
     * 菜单的高度
     */
    public int getViewHeight()
    {
        final View view = getContentView();
        // Measured with no constraints, so the natural height is available even before the dialog
        // is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    @Override
    public void onClick(View v)
    {
        // Dismiss runs first, so the menu closes even when no callback or data is set.
        dismiss();
        if (mCallback == null || mData == null)
        {
            return;
        }
        if (v == tv_like)
        {
            mCallback.onClickLike(mData);
        } else if (v == tv_comment)
        {
            mCallback.onClickComment(mData);
        } else if (v == tv_collect)
        {
            mCallback.onClickCollect(mData);
        }
    }

    public interface MomentsOperateCallback
    {
        void onClickLike(MomentsData model);

        void onClickCollect(MomentsData model);

        void onClickComment(MomentsData model);

        void onClickReward(String userId);
    }
}
