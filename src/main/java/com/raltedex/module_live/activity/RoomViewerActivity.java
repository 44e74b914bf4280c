/*
 * Viewer room screen. The start methods put a JoinRoomModelHolder into the intent; onCreate reads
 * it back and hands its room list and index to a scrolling room page view. The activity finishes
 * on an empty holder or when that view asks to close. Orientation flows both ways over streams
 * keyed by the activity's tag: room code calls the handler to switch to portrait or landscape, and
 * onConfigurationChanged notifies StreamOrientationListener implementations only when the
 * orientation actually flips.
 */
package com.raltedex.module_live.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ActRoomViewerBinding;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.module_live.module_room_scroll.model.JoinRoomModelHolder;
import com.raltedex.module_live.module_room_scroll.view.RoomPageScrollView;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamOrientationHandler;
import com.raltedex.module_live.room.common.stream.StreamOrientationListener;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

public class RoomViewerActivity extends RoomActivity
{
    public static final String EXTRA_ROOM_HOLDER = "extra_room_holder";

    private ActRoomViewerBinding mBinding;

    private JoinRoomModelHolder mRoomHolder;
    /**
     * Last orientation reported to listeners; it starts as portrait, so a first configuration
     * change that stays portrait sends nothing.
     */
    private boolean mIsOrientationPortrait = true;

    /**
     * Wraps a single room in a holder, then delegates to the holder overload.
     */
    public static void start(JoinRoomModel room, Activity activity)
    {
        final JoinRoomModelHolder holder = JoinRoomModelHolder.fromRoom(room);
        RoomViewerActivity.start(holder, activity);
    }

    public static void start(JoinRoomModelHolder roomHolder, Activity activity)
    {
        final Intent intent = new Intent(activity, RoomViewerActivity.class);
        // The holder travels as a Serializable extra, matching the getSerializableExtra read in
        // onCreate.
        intent.putExtra(EXTRA_ROOM_HOLDER, roomHolder);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mRoomHolder = (JoinRoomModelHolder) getIntent().getSerializableExtra(EXTRA_ROOM_HOLDER);
        // A missing holder or an empty list shows a toast and finishes; the return skips the
        // layout and the stream binding.
        if (mRoomHolder == null || mRoomHolder.getList().isEmpty())
        {
            FToast.show("房间信息为空");
            finish();
            return;
        }

        setContentView(R.layout.act_room_viewer);
        mBinding = ActRoomViewerBinding.bind(getContentView());
        // The index picks which room in the list the scroll view opens on first.
        mBinding.viewRoomScroll.setData(mRoomHolder.getList(), mRoomHolder.getIndex());
        mBinding.viewRoomScroll.setCallback(new RoomPageScrollView.Callback()
        {
            @Override
            public void closePage()
            {
                finish();
            }
        });

        FStreamManager.getInstance().bindStream(mStreamOrientationHandler, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        final boolean isPortrait = isOrientationPortrait();
        // Configuration changes that keep the same orientation notify nobody.
        if (mIsOrientationPortrait != isPortrait)
        {
            mIsOrientationPortrait = isPortrait;
            // The factory is built with this activity's stream tag, so only listeners carrying
            // that tag receive the change.
            new RoomStreamFactory(getStreamTag()).build(StreamOrientationListener.class).onOrientationChanged(isPortrait);
        }
    }

    private final StreamOrientationHandler mStreamOrientationHandler = new StreamOrientationHandler()
    {
        @Override
        public void setOrientation(boolean isPortrait)
        {
            if (isPortrait)
            {
                setOrientationPortrait();
            } else
            {
                setOrientationLandscape();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTag();
        }
    };
}
