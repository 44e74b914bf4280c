/*
 * Opens the video edit screen from the given activity when the short-video publish flow asks for
 * it. It returns no tag for any stream class.
 */
package com.raltedex.stream_impl.smv;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.stream.SMVStreamPageLauncher;
import com.sd.lib.stream.FStream;

public class SMVStreamPageLauncherImpl implements SMVStreamPageLauncher
{
    @Override
    public void smvOpenPublishEditVideo(Activity activity)
    {
        // The intent names only the editor class and carries no extras, so no video data is sent
        // with it.
        Intent intent = new Intent(activity, EditVideoActivity.class);
        // The editor below the publish page is brought back instead of opening another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
