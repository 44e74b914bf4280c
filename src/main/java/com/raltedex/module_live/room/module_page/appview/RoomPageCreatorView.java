/*
 * Host's room page. On attach it initialises a room business and a host business built with the
 * room tag, and requests room info only when a room id already exists. On detach it cancels its
 * HTTP requests and destroys both businesses. The stream callbacks bound in the constructor route
 * quit, close, share and post-start share requests to those businesses, and place the result view
 * and message input on the page.
 */
package com.raltedex.module_live.room.module_page.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.ShareModel;
import com.raltedex.module.umeng.share.action.FShareActionUrl;
import com.raltedex.module.umeng.share.platform.SharePlatformQQ;
import com.raltedex.module.umeng.share.platform.SharePlatformQzone;
import com.raltedex.module.umeng.share.platform.SharePlatformSina;
import com.raltedex.module.umeng.share.platform.SharePlatformWechat;
import com.raltedex.module.umeng.share.platform.SharePlatformWechatCircle;
import com.raltedex.module.umeng.share.platform.UMSharePlatform;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.common.stream.StreamCloseRoomPage;
import com.raltedex.module_live.room.common.stream.StreamOpenShare;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.raltedex.module_live.room.module_room_result.bvc_control.RoomCreatorResultControl;
import com.raltedex.module_live.room.module_send_msg.bvc_control.RoomSendMsgControl;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestManager;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.umeng.socialize.UMShareListener;

/**
 * 主播的房间页面：房间id由主播页面设置在LiveInfo里，请求房间信息，离开页面时退出房间
 */
public abstract class RoomPageCreatorView extends RoomPageCommonView
{
    /**
     * Both businesses use the same room tag that every callback below reports.
     */
    protected final RoomBusiness mRoomBusiness = new RoomBusiness(getStreamTagRoom());
    protected final RoomCreatorBusiness mCreatorBusiness = new RoomCreatorBusiness(getStreamTagRoom());

    public RoomPageCreatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Each callback is bound to this view, and each returns the room tag.
        FStreamManager.getInstance().bindStream(mRoomSendMsgControlCallback, this);
        FStreamManager.getInstance().bindStream(mStreamQuitRoom, this);
        FStreamManager.getInstance().bindStream(mStreamCloseRoomPage, this);
        FStreamManager.getInstance().bindStream(mStreamOpenShare, this);
        FStreamManager.getInstance().bindStream(mRoomCreatorResultControlCallback, this);
        FStreamManager.getInstance().bindStream(mCreatorShareCallback, this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mRoomBusiness.init();
        mCreatorBusiness.init();
        // 新建的房间没有id，创建成功后主播页面再请求
        if (mRoomBusiness.getRoomId() != 0)
        {
            requestRoomInfo();
        }
    }

    /**
     * 请求房间信息
     */
    public void requestRoomInfo()
    {
        // Passes 0 and null for the second and third arguments, whereas the viewer page passes its
        // isVod flag and private key; public so the host page can call it once the room has an id.
        LiveInterface.requestRoomInfo(mRoomBusiness.getRoomId(), 0, null, new AppRequestCallback<Video_get_videoResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Tagging the request lets onDetachedFromWindow cancel it if the page goes away
                // first.
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                // Only a successful reply is stored; an error leaves the room info as it was.
                mRoomBusiness.setRoomInfo(getActModel());
            }
        });
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Requests are cancelled before the businesses are destroyed, and the host business is
        // destroyed before the room business, the reverse of the init order.
        RequestManager.getInstance().cancelTag(getHttpTag());
        mCreatorBusiness.onDestroy();
        mRoomBusiness.onDestroy();
    }

    private final StreamQuitRoom mStreamQuitRoom = new StreamQuitRoom()
    {
        @Override
        public void quitRoom(boolean closeRoom)
        {
            mCreatorBusiness.quitRoom(closeRoom);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamCloseRoomPage mStreamCloseRoomPage = new StreamCloseRoomPage()
    {
        @Override
        public void closeRoomPage()
        {
            mRoomBusiness.closeRoomPage();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamOpenShare mStreamOpenShare = new StreamOpenShare()
    {
        @Override
        public void openShare(Activity activity, UMShareListener listener)
        {
            // The host's listener is passed through unchanged, whereas the viewer page wraps it to
            // report a finished share.
            mRoomBusiness.openShare(activity, listener);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 开播后分享到创建直播时选择的平台（share_type是平台名的小写：weixin、weixin_circle、qq、qzone、sina）
     */
    private final RoomCreatorBusiness.CreatorShareToThirdPartyCallback mCreatorShareCallback = new RoomCreatorBusiness.CreatorShareToThirdPartyCallback()
    {
        @Override
        public void bsCreatorShareToThirdParty(String shareType, ShareModel share)
        {
            // One share action is built from the share model and reused for every matching
            // platform.
            final FShareActionUrl action = new FShareActionUrl.Builder(getActivity())
                    .setTitle(share.getShare_title())
                    .setDescription(share.getShare_content())
                    .setThumb(share.getShare_imageUrl())
                    .setUrl(share.getShare_url())
                    .build();
            // Each of the five platforms whose media name equals shareType ignoring case gets the
            // share. For example, "qq" matches a name of "QQ" but not "QZONE", since the whole
            // name must match, and an unknown type shares nowhere.
            for (UMSharePlatform platform : new UMSharePlatform[]{new SharePlatformWechat(), new SharePlatformWechatCircle(),
                    new SharePlatformQQ(), new SharePlatformQzone(), new SharePlatformSina()})
            {
                if (platform.shareMedia.name().equalsIgnoreCase(shareType))
                {
                    // A null listener is passed, so share results are not observed here.
                    action.share(platform, null);
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 结算界面盖在整个页面上面
     */
    private final RoomCreatorResultControl.Callback mRoomCreatorResultControlCallback = new RoomCreatorResultControl.Callback()
    {
        @Override
        public void attachResultView(View view)
        {
            // Added as the last child at full size, so it covers everything already on the page.
            addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomSendMsgControl.Callback mRoomSendMsgControlCallback = new RoomSendMsgControl.Callback()
    {
        @Override
        public void attachSendMsgView(View editView)
        {
            // The input view is moved to the bottom of the page as the top-most child.
            attachBottomPanel(editView);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
