/*
 * Bottom bar of a user home page with follow, private chat and block actions, each passed on to a
 * Callback with the tapped view. The owner relabels the follow and block actions through the two
 * setters using flags from its data. The bar keeps no state of its own.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveUserHomeBottomBinding;
import com.raltedex.module_common.appview.BaseAppView;

/**
 * 用户主页底部：关注、私信、拉黑
 */
public class LiveUserHomeBottomView extends BaseAppView
{
    private final ViewLiveUserHomeBottomBinding mBinding;
    private Callback mCallback;

    public LiveUserHomeBottomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_user_home_bottom);
        mBinding = ViewLiveUserHomeBottomBinding.bind(getContentView());
        mBinding.llFollow.setOnClickListener(this);
        mBinding.llPrivateChat.setOnClickListener(this);
        mBinding.llSetBlack.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * @param hasFollow 1-已关注
     */
    public void setHasFollow(int hasFollow)
    {
        // Only 1 counts as followed; 0 or any other value shows "关注".
        mBinding.tvFollow.setText(hasFollow == 1 ? "已关注" : "关注");
    }

    /**
     * @param hasBlack 1-已拉黑
     */
    public void setHasBlack(int hasBlack)
    {
        // Only 1 counts as blocked, which offers "解除拉黑"; any other value offers "拉黑".
        mBinding.tvHasBlack.setText(hasBlack == 1 ? "解除拉黑" : "拉黑");
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // super runs first; after that, without a callback, every tap is ignored.
        if (mCallback == null)
        {
            return;
        }
        if (v == mBinding.llFollow)
        {
            mCallback.onClickFollow(v);
        } else if (v == mBinding.llPrivateChat)
        {
            mCallback.onClickPrivateChat(v);
        } else if (v == mBinding.llSetBlack)
        {
            mCallback.onClickSetBlack(v);
        }
    }

    /**
     * Each method receives the tapped view, for example so the owner can anchor UI to it.
     */
    public interface Callback
    {
        void onClickFollow(View v);

        void onClickPrivateChat(View v);

        void onClickSetBlack(View v);
    }
}
