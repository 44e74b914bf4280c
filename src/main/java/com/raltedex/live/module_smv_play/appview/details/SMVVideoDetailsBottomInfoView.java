/*
 * Shows the author and caption area under a short video: avatar, nickname, creation time, music
 * name and title. The caller pushes each value through its own bind method, in any order, and each
 * method touches only its own views. The avatar, music row and title hide themselves when given no
 * data, so the layout closes up instead of showing blank slots.
 */
package com.raltedex.live.module_smv_play.appview.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoDetailsBottomInfoBinding;
import com.raltedex.live.module_smv_play.model.SMVVideoAudioModel;
import com.sd.libcore.view.FViewGroup;

public class SMVVideoDetailsBottomInfoView extends FViewGroup
{
    private final SmvViewVideoDetailsBottomInfoBinding mBinding;

    public SMVVideoDetailsBottomInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_details_bottom_info);
        mBinding = SmvViewVideoDetailsBottomInfoBinding.bind(getContentView());
    }

    /**
     * 头像
     *
     * @param url
     */
    public void bindHeadImage(String url)
    {
        // TextUtils.isEmpty treats both null and "" as missing, so an empty URL hides the avatar
        // instead of asking Glide to load nothing.
        if (TextUtils.isEmpty(url))
        {
            mBinding.ivHeadImage.setVisibility(GONE);
            return;
        }

        // Visibility is restored on every call because an earlier empty URL may have left the view
        // GONE.
        mBinding.ivHeadImage.setVisibility(VISIBLE);
        GlideUtil.load(url).into(mBinding.ivHeadImage);
    }

    /**
     * 昵称
     *
     * @param nickname
     */
    public void bindNickname(String nickname)
    {
        mBinding.tvNickname.setText(nickname);
    }

    /**
     * 视频创建时间
     *
     * @param createTime
     */
    public void bindCreateTime(String createTime)
    {
        mBinding.tvCreateTime.setText(createTime);
    }

    /**
     * 音乐信息
     *
     * @param audio
     */
    public void bindMusicInfo(SMVVideoAudioModel audio)
    {
        if (audio != null)
        {
            mBinding.llMusicInfo.setVisibility(VISIBLE);
            // Only the name is read from the audio model; the whole row stays visible even if that
            // name is null.
            mBinding.tvMusicName.setText(audio.getAudio_name());
        } else
        {
            mBinding.llMusicInfo.setVisibility(GONE);
        }
    }

    /**
     * 视频标题
     *
     * @param cs
     */
    public void bindVideoTitle(CharSequence cs)
    {
        // Only null hides the title; an empty CharSequence keeps the view VISIBLE with no text,
        // unlike the empty check used for the avatar.
        if (cs != null)
        {
            mBinding.tvVideoTitle.setVisibility(VISIBLE);
            mBinding.tvVideoTitle.setText(cs);
        } else
        {
            mBinding.tvVideoTitle.setVisibility(GONE);
        }
    }
}
