/*
 * Contract for entering a live room from an activity, with all room details carried in one
 * JoinLiveData.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.JoinLiveData;
import com.sd.lib.stream.FStream;

/**
 * 加入直播间
 */
public interface ComStreamJoinLive extends FStream
{
    ComStreamJoinLive DEFAULT = new ProxyBuilder().build(ComStreamJoinLive.class);

    void comJoinLive(Activity activity, JoinLiveData param);
}
