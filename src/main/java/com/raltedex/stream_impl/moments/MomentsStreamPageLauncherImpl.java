/*
 * Opens moments and short-video screens from a given activity: publishing a moment, recording a
 * video and editing a video.
 */
package com.raltedex.stream_impl.moments;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.moments.activity.MomentsPublishActivity;
import com.raltedex.live.module.moments.stream.MomentsStreamPageLauncher;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.sd.lib.stream.FStream;

public class MomentsStreamPageLauncherImpl implements MomentsStreamPageLauncher
{
    @Override
    public void momentsOpenPublishMoments(Activity activity)
    {
        Intent intent = new Intent(activity, MomentsPublishActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of this activity in the task
        // to the front instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public void momentsOpenPublishVideo(Activity activity)
    {
        // Unlike the other two launchers, no intent flags are set here.
        activity.startActivity(new Intent(activity, RecordVideoActivity.class));
    }

    @Override
    public void momentsOpenEditVideo(Activity activity)
    {
        Intent intent = new Intent(activity, EditVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
