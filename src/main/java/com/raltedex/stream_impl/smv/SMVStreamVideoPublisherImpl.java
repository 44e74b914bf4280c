/*
 * Sends the recorder's two publish requests elsewhere. A recorded clip goes, with its path and
 * cover path, to the short-video publish screen. A moments post goes to the default moments
 * launcher, which gets only the activity.
 */
package com.raltedex.stream_impl.smv;

import android.app.Activity;

import com.raltedex.live.module.moments.stream.MomentsStreamPageLauncher;
import com.raltedex.live.module.smv.publish.act.SmvPublishActivity;
import com.raltedex.live.module.smv.record.stream.SMVStreamVideoPublisher;
import com.sd.lib.stream.FStream;

public class SMVStreamVideoPublisherImpl implements SMVStreamVideoPublisher
{

    @Override
    public void smvPublishVideo(Activity activity, String videoPath, String videoCoverPath)
    {
        SmvPublishActivity.start(activity, videoPath, videoCoverPath);
    }

    @Override
    public void smvPublishMomentsVideo(Activity activity)
    {
        MomentsStreamPageLauncher.DEFAULT.momentsOpenPublishMoments(activity);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
