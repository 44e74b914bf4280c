/*
 * Turns the common JoinLiveData into a LiveRoomModel and hands it to AppRuntimeWorker.joinRoom for
 * the given activity.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.live.module.common.stream.ComStreamJoinLive;
import com.sd.lib.stream.FStream;

public class ComStreamJoinLiveImpl implements ComStreamJoinLive
{

    @Override
    public void comJoinLive(Activity activity, JoinLiveData param)
    {
        LiveRoomModel model = new LiveRoomModel();
        model.setRoom_id(param.getRoomId());
        // live_in is always set to 1 here instead of being read from param. The room id, creator
        // id, image, private key and live type come from param.
        model.setLive_in(1);
        model.setUser_id(param.getCreatorId());
        model.setLive_image(param.getRoomImage());
        model.setPrivateKey(param.getPrivateKey());
        model.setLive_type(param.getLive_type());
        AppRuntimeWorker.joinRoom(model, activity);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
