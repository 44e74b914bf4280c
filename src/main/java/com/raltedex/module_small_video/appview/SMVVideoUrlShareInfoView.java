/*
 * Shows a shared short video arriving from a link: its cover, author name and, when a sharer ID is
 * given, who shared it. setInfo stores the video and sharer IDs and starts both loads. The
 * video-detail response fills mVideoInfo, which the play actions need, or closes the view on a
 * failed result. Tapping the cover or the go button opens the player with that single video and
 * then closes this view; tapping the sharer line opens the sharer's home page.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.com.UserInfoCache;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoInfoModel;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.common.SMVCommonInterface;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;

/**
 * 分享短视频跳转过来的页面
 */
public class SMVVideoUrlShareInfoView extends FViewGroup
{
    private ImageView iv_cover_image;   //封面
    private ImageView iv_close;         //关闭按钮
    private TextView tv_author;         //作者信息
    private Button btn_goto;            //前往按钮
    private TextView tv_share_from;     //分享人

    private String mVideoId;     //视频ID
    private String mUserId;     //分享人用户ID

    /**
     * Null until the detail request succeeds; play clicks are ignored while it is null.
     */
    private SMVVideoDetailsResponse mVideoInfo;

    public SMVVideoUrlShareInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_url_share);
        initView();
        initListener();
    }

    private void initView()
    {
        iv_cover_image = (ImageView) findViewById(R.id.iv_cover_image);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_author = (TextView) findViewById(R.id.tv_author);
        btn_goto = (Button) findViewById(R.id.btn_goto);
        tv_share_from = (TextView) findViewById(R.id.tv_share_from);
    }

    private void initListener()
    {
        // This view is the click listener for all four controls; see onClick.
        iv_cover_image.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        btn_goto.setOnClickListener(this);
        tv_share_from.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_goto:
            case R.id.iv_cover_image:
                if (mVideoInfo == null)
                {
                    return;
                }
                // The player takes a list and a start index, so the single video is wrapped in a
                // one-item list and started at index 0.
                ArrayList<SMVVideoDetailsResponse> modelList = new ArrayList<>();
                modelList.add(mVideoInfo);
                SMVVideoPlayActivity.start(getActivity(), 0, modelList);

            // There is no break above: after starting the player, control falls into this case, so
            // the view also detaches.
            case R.id.iv_close:
                detach();
                break;

            case R.id.tv_share_from:
                if (TextUtils.isEmpty(mUserId))
                {
                    return;
                }

                AppRuntimeWorker.openUserHomeActivity(getActivity(), mUserId);
                break;
        }
    }

    /**
     * The weiboId parameter is stored as the video ID; an empty userId hides the sharer line.
     */
    public void setInfo(String weiboId, String userId)
    {
        mVideoId = weiboId;
        mUserId = userId;

        // 请求数据
        requestVideoInfo();
        getShareUserInfo();
    }

    /**
     * 请求小视频详情
     */
    private void requestVideoInfo()
    {
        SMVCommonInterface.requestVideoInfo(mVideoId, new AppRequestCallback<SMVVideoDetailsResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Storing the response enables the cover and go-button clicks.
                    mVideoInfo = getActModel();

                    SMVVideoInfoModel info = mVideoInfo.getInfo();
                    String format = getResources().getString(R.string.smv_video_share_author, info.getNick_name());
                    tv_author.setText(format);

                    //加载封面图
                    Glide.with(FContext.get())
                            .asBitmap()
                            .load(info.getVideo_image())
                            .into(iv_cover_image);

                } else
                {
                    // On a failed result the server's error text is shown and the view removes
                    // itself.
                    FToast.show(getActModel().getError());
                    detach();
                }
            }
        });
    }

    /**
     * 获取分享人信息
     */
    private void getShareUserInfo()
    {
        // Without a sharer ID the sharer line is hidden and no lookup is made.
        if (TextUtils.isEmpty(mUserId))
        {
            tv_share_from.setVisibility(GONE);
            return;
        }

        tv_share_from.setVisibility(VISIBLE);

        // A cached user fills the line at once; otherwise the user is requested, and on a failed
        // result the line stays visible and keeps whatever text it had.
        UserModel shareUser = UserInfoCache.getInstance().get(mUserId);
        if (shareUser != null)
        {
            String format = getResources().getString(R.string.smv_video_share_from, shareUser.getNick_name());
            tv_share_from.setText(format);

        } else
        {
            CommonInterface.requestUserInfo(mUserId, new AppRequestCallback<UserInfoResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        UserModel user = getActModel().getUser();
                        String format = getResources().getString(R.string.smv_video_share_from, user.getNick_name());
                        tv_share_from.setText(format);
                    }
                }
            });
        }
    }

}
