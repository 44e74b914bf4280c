/*
 * Viewer's end-of-live screen. It shows the anchor's avatar and background, the nickname and the
 * viewer count, and it shows or hides the follow and share buttons as told. The back, share and
 * follow taps are relayed to a ClickCallback, which the owning control sets. Taps are dropped when
 * no callback is set.
 */
package com.raltedex.module_live.room.module_room_result.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomViewerResultDisplayBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.libcore.view.FViewGroup;

/**
 * 观众结算界面
 */
public class RoomViewerResultDisplayView extends FViewGroup
{
    private final ViewRoomViewerResultDisplayBinding mBinding;
    private ClickCallback mClickCallback;

    public RoomViewerResultDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_viewer_result_display);
        mBinding = ViewRoomViewerResultDisplayBinding.bind(getContentView());
        mBinding.tvBackHome.setOnClickListener(this);
        mBinding.tvShare.setOnClickListener(this);
        mBinding.tvFollow.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    /**
     * A null creator leaves the avatar, background and nickname as they were.
     */
    public void bindCreatorData(UserModel creator)
    {
        if (creator == null)
        {
            return;
        }
        GlideUtil.loadHeadImage(creator.getHead_image()).into(mBinding.ivHeadImage);
        GlideUtil.load(creator.getHead_image()).into(mBinding.ivBg);
        mBinding.tvNickName.setText(creator.getNick_name());
    }

    public void bindWatchNumber(int number)
    {
        // Shown as given, e.g. 0 reads "观看人数：0".
        mBinding.tvWatchNumber.setText("观看人数：" + number);
    }

    public void bindHasFollow(boolean hasFollow)
    {
        // The follow button is hidden once the anchor is followed, so calling this after a follow
        // succeeds removes it.
        mBinding.tvFollow.setVisibility(hasFollow ? GONE : VISIBLE);
    }

    public void bindShowShare(boolean show)
    {
        mBinding.tvShare.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Without a callback, all three buttons do nothing.
        if (mClickCallback == null)
        {
            return;
        }
        if (v == mBinding.tvBackHome)
        {
            mClickCallback.onClickBackHome();
        } else if (v == mBinding.tvShare)
        {
            mClickCallback.onClickShare();
        } else if (v == mBinding.tvFollow)
        {
            mClickCallback.onClickFollow();
        }
    }

    public interface ClickCallback
    {
        void onClickBackHome();

        void onClickShare();

        void onClickFollow();
    }
}
