/*
 * Drives the room owner's end-of-live result screen. It listens on the room's stream tag for the
 * owner's quit result, the end-video response and the delete-video outcome, and fills a lazily
 * built result view from them. It also turns that view's button clicks into room-level stream
 * calls. The business object is created in the constructor and is initialized and destroyed as
 * this control attaches to and detaches from the window. The result view enters the layout only
 * the first time data is bound to it, when the Callback stream is asked to attach it.
 */
package com.raltedex.module_live.room.module_room_result.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamCloseRoomPage;
import com.raltedex.module_live.room.common.stream.StreamOpenShare;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.raltedex.module_live.room.module_room_result.bvc_business.RoomCreatorResultBusiness;
import com.raltedex.module_live.room.module_room_result.bvc_view.RoomCreatorResultDisplayView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

/**
 * 房主结算控制
 */
public class RoomCreatorResultControl extends BaseRoomControl
{
    /**
     * Back-home and a successful delete both close the room page through the same
     * StreamCloseRoomPage call, so the two paths end the screen the same way.
     */
    private final RoomCreatorResultDisplayView.ClickCallback mClickCallback = new RoomCreatorResultDisplayView.ClickCallback()
    {
        @Override
        public void onClickBackHome()
        {
            new RoomStreamFactory(getStreamTagRoom()).build(StreamCloseRoomPage.class).closeRoomPage();
        }

        @Override
        public void onClickShare()
        {
            new RoomStreamFactory(getStreamTagRoom()).build(StreamOpenShare.class).openShare(getActivity(), null);
        }

        @Override
        public void onClickDeleteVideo()
        {
            mBusiness.requestDeleteVideo();
        }
    };

    /**
     * 房主退出房间结果回调
     */
    private final RoomCreatorBusiness.CreatorRoomResultCallback mCreatorQuitRoomResultHandler = new RoomCreatorBusiness.CreatorRoomResultCallback()
    {
        @Override
        public void bsShowCreatorRoomResult()
        {
            // When the owner's quit result arrives, the creator info and the room's private flag
            // are bound. If no result view exists yet, this call creates it and attaches it.
            final UserModel creator = mBusiness.getCreatorInfo();
            //绑定数据到界面
            getDisplayView().bindCreatorData(creator);

            final boolean isPrivate = LiveInfo.get(getActivity()).isPrivate();
            getDisplayView().bindShowShare(isPrivate);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            // Returning the room tag limits delivery to events posted under this room's tag. The
            // other two callbacks do the same.
            return getStreamTagRoom();
        }
    };

    /**
     * 结束直播请求结果回调
     */
    private final RoomCreatorBusiness.RequestEndVideoCallback mRequestEndVideoCallback = new RoomCreatorBusiness.RequestEndVideoCallback()
    {
        @Override
        public void bsCreatorRequestEndVideoSuccess(Video_end_videoResponse model)
        {
            // A response that is not ok is ignored. No result data is bound, and if the view was
            // never created it stays uncreated.
            if (model.isOk())
            {
                //请求接口成功后，绑定数据到View
                getDisplayView().bindResultData(model);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorResultBusiness.Callback mBusinessCallback = new RoomCreatorResultBusiness.Callback()
    {
        @Override
        public void bsRequestDeleteVideoSuccess(BaseResponse response)
        {
            // The business layer reports success for any completed request, so the status decides
            // here. An ok status closes the room page; any other status shows the server status
            // and error in a toast.
            if (response.isOk())
            {
                new RoomStreamFactory(getStreamTagRoom()).build(StreamCloseRoomPage.class).closeRoomPage();
            } else
            {
                FToast.show("删除失败，status:" + response.getStatus() + " msg:" + response.getError());
            }
        }

        @Override
        public void bsRequestDeleteVideoError(String error)
        {
            FToast.show("删除失败：" + error);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorResultBusiness mBusiness;

    private RoomCreatorResultDisplayView mDisplayView;

    /**
     * 获取结算View
     *
     * @return
     */
    private RoomCreatorResultDisplayView getDisplayView()
    {
        // Lazy creation: building the view, setting its click callback and requesting the attach
        // happen once. Later calls reuse the same instance, so attachResultView is sent at most
        // once per control.
        if (mDisplayView == null)
        {
            mDisplayView = new RoomCreatorResultDisplayView(getContext(), null);
            mDisplayView.setClickCallback(mClickCallback);

            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachResultView(mDisplayView);
        }
        return mDisplayView;
    }


//---------------------------------- 生命周期 start ---------------------------------

    public RoomCreatorResultControl(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        // The business object is given the same room tag, so the Callback stream it posts to
        // reaches mBusinessCallback, which answers with that tag.
        mBusiness = new RoomCreatorResultBusiness(getStreamTagRoom());

        // Passing this control as the second argument ties each of the three stream registrations
        // to this view.
        FStreamManager.getInstance().bindStream(mCreatorQuitRoomResultHandler, this);
        FStreamManager.getInstance().bindStream(mRequestEndVideoCallback, this);
        FStreamManager.getInstance().bindStream(mBusinessCallback, this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // init on attach and onDestroy on detach pair the business lifecycle with the window
        // attachment of this control.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mBusiness.onDestroy();
    }

//---------------------------------- 生命周期 end ---------------------------------


    public interface Callback extends FStream
    {
        /**
         * 将结果view添加到布局容器里面
         *
         * @param view
         */
        void attachResultView(View view);
    }

}
