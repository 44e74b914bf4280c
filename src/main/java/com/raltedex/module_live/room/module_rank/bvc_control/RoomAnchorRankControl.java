/*
 * A room control that reacts to two streams registered with the room's stream tag.
 * AnchorRankCallback pushes a rank number into the rank view, and PKStateChangeCallback hides that
 * view during a PK or PK result and shows it otherwise. Both handlers do nothing when the init
 * config's open_receive_reward_log is 0. The view is created lazily on first use, and every access
 * also sends it through the room-stream Callback so that a listener can attach it.
 */
package com.raltedex.module_live.room.module_rank.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_rank.bvc_view.RoomAnchorRankView;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

public class RoomAnchorRankControl extends BaseRoomControl
{
    private RoomAnchorRankView mRoomAnchorRankView;

    private final RoomBusiness.AnchorRankCallback mAnchorRankCallback = new RoomBusiness.AnchorRankCallback()
    {
        @Override
        public void bsShowAnchorRank(String num)
        {
            // When the config flag is 0, the rank view is never created or updated.
            if (InitActModelDao.query().getOpen_receive_reward_log() == 0)
            {
                return;
            }

            getAnchorRankView().setData(num);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamApi)
        {
            // Returning the room tag routes only the room-scoped emissions of this stream to this
            // handler.
            return getStreamTagRoom();
        }
    };

    private final RoomPKBusiness.PKStateChangeCallback mPKStateChangeCallback = new RoomPKBusiness.PKStateChangeCallback()
    {
        @Override
        public void bsPKStateChanged(RoomPKBusiness.State state)
        {
            if (InitActModelDao.query().getOpen_receive_reward_log() == 0)
            {
                return;
            }

            // INVISIBLE is used rather than GONE, so the view keeps its layout space during PK.
            if (state == RoomPKBusiness.State.PK || state == RoomPKBusiness.State.PKResult)
            {
                getAnchorRankView().setVisibility(View.INVISIBLE);
            } else
            {
                getAnchorRankView().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamApi)
        {
            return getStreamTagRoom();
        }
    };

    public RoomAnchorRankControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Both handlers are registered in the constructor and bound to this control, so they are
        // active as soon as the control exists.
        FStreamManager.getInstance().bindStream(mAnchorRankCallback, this);
        FStreamManager.getInstance().bindStream(mPKStateChangeCallback, this);
    }

    private RoomAnchorRankView getAnchorRankView()
    {
        if (mRoomAnchorRankView == null)
        {
            // The view is created with the activity as its context and no attributes, and only the
            // first access creates it.
            mRoomAnchorRankView = new RoomAnchorRankView(getActivity(), null);
        }

        // This runs on every access, not only on creation, so attachRoomAnchorRankView receives
        // the same view instance each time a rank or PK state arrives.
        new RoomStreamFactory(getStreamTagRoom())
                .build(Callback.class)
                .attachRoomAnchorRankView(mRoomAnchorRankView);

        return mRoomAnchorRankView;
    }

    //---------- RoomStream start ----------

    public interface Callback extends FStream
    {
        void attachRoomAnchorRankView(View view);
    }

    //---------- RoomStream end ----------
}
