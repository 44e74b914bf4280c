/*
 * Hosts the room's carousel and keeps it in step with room stream events. The constructor binds
 * two stream callbacks: one pushes carousel data into the view, the other hides it during PK and
 * its result phase. Both reach the view through getCarouselView, which creates it lazily and on
 * each call announces it to Callback stream listeners under this room's tag.
 */
package com.raltedex.module_live.room.module_carousel.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_carousel.bvc_view.RoomCarouselView;
import com.raltedex.module_live.room.module_carousel.model.LiveCarouselModel;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.List;

public class RoomCarouselControl extends BaseRoomControl
{
    private RoomCarouselView mRoomCarouselView;

    public RoomCarouselControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Field initializers run once super returns, so both callbacks already exist here;
        // bindStream ties their registration to this view.
        FStreamManager.getInstance().bindStream(mAnchorRankCallback, this);
        FStreamManager.getInstance().bindStream(mPKStateChangeCallback, this);
    }

    private final RoomBusiness.CarouselCallback mAnchorRankCallback = new RoomBusiness.CarouselCallback()
    {
        @Override
        public void bsShowCarousel(List<LiveCarouselModel> data)
        {
            getCarouselView().setData(data);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Scopes the callback to this room's stream tag.
            return getStreamTagRoom();
        }
    };

    private final RoomPKBusiness.PKStateChangeCallback mPKStateChangeCallback = new RoomPKBusiness.PKStateChangeCallback()
    {
        @Override
        public void bsPKStateChanged(RoomPKBusiness.State state)
        {
            if (state == RoomPKBusiness.State.PK || state == RoomPKBusiness.State.PKResult)
            {
                // INVISIBLE keeps the carousel's space, so the layout does not shift while PK
                // runs.
                getCarouselView().setVisibility(INVISIBLE);
            } else
            {
                getCarouselView().setVisibility(VISIBLE);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private RoomCarouselView getCarouselView()
    {
        if (mRoomCarouselView == null)
        {
            mRoomCarouselView = new RoomCarouselView(getActivity(), null);
        }
        // Runs on every call, not only on creation, so listeners get attachRoomCarouselView again
        // on each data push or PK state change and must accept the same view repeatedly.
        new RoomStreamFactory(getStreamTagRoom()).build(RoomCarouselControl.Callback.class).attachRoomCarouselView(mRoomCarouselView);
        return mRoomCarouselView;
    }

    public interface Callback extends FStream
    {
        void attachRoomCarouselView(View view);
    }
}
