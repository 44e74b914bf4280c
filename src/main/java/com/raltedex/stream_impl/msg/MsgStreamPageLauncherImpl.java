/*
 * Routes message-screen actions. Opening a user's home and the shopping flag delegate to
 * AppRuntimeWorker, while chat and contacts do nothing. Both video-play overloads go through
 * requestVideoDetail, which fetches the video details and opens the player with that one video.
 * The mIsClicked field is shared across calls so that only one detail request runs at a time.
 */
package com.raltedex.stream_impl.msg;

import android.app.Activity;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.msg.model.MessageListBean;
import com.raltedex.live.module.msg.stream.MsgStreamPageLauncher;
import com.raltedex.live.module_smv_play.common.SMVPlayInterface;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.sd.lib.stream.FStream;

import java.util.ArrayList;

public class MsgStreamPageLauncherImpl implements MsgStreamPageLauncher
{
    /**
     * True from the moment a detail request is issued until its callback's onFinish runs.
     */
    private boolean mIsClicked = false;

    @Override
    public void openUserHomeActivity(Activity activity, String userId)
    {
        AppRuntimeWorker.openUserHomeActivity(activity, userId);
    }

    @Override
    public void msgOpenChat(String userIdentifier)
    {
    }

    @Override
    public void msgOpenContacts()
    {
    }

    @Override
    public void openSMVVideoPlayActivity(final Activity activity, final String video_id, MessageListBean item)
    {
        requestVideoDetail(activity, video_id, item);
    }

    @Override
    public void openSMVVideoPlayActivity(Activity activity, String video_id)
    {
        requestVideoDetail(activity, video_id, null);
    }

    /**
     * 获取是否显示购物
     */
    @Override
    public int getShopping_goods()
    {
        return AppRuntimeWorker.getShopping_goods();
    }


    private void requestVideoDetail(final Activity activity, final String video_id, final MessageListBean item)
    {
        // A repeated tap while a request is pending is ignored, so rapid taps cannot open the
        // player twice.
        if (mIsClicked) return;
        mIsClicked = true;

        SMVPlayInterface.requestVideoDetails(video_id, new AppRequestCallback<SMVVideoDetailsResponse>() {
            @Override
            public void onSuccess()
            {
                // The player opens only when the response reports success; otherwise the tap ends
                // with just the flag being cleared.
                if (getActModel().isOk())
                {
                    // 跳转
                    ArrayList<SMVVideoDetailsResponse> list = new ArrayList<>();
                    list.add(getActModel());
                    // The list holds exactly one video, so start index 0 selects it.
                    SMVVideoPlayActivity.start(activity, 0, list);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The flag is cleared in onFinish rather than in onSuccess, so the next tap can
                // start a request after a response that did not open the player.
                mIsClicked = false;
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
