/*
 * A stream interface for opening the moments publish and video-edit pages. DEFAULT is a proxy
 * built by FStream's ProxyBuilder rather than a concrete class in this module.
 */
package com.raltedex.live.module.moments.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface MomentsStreamPageLauncher extends FStream
{
    MomentsStreamPageLauncher DEFAULT = new ProxyBuilder().build(MomentsStreamPageLauncher.class);

    void momentsOpenPublishMoments(Activity activity);

    void momentsOpenPublishVideo(Activity activity);

    void momentsOpenEditVideo(Activity activity);
}
