/*
 * Full state of a live room when it is entered: identity, status, playback addresses, the anchor
 * and viewers, sharing, room features, paid-live terms, PK state and party-room settings. isVod
 * and isVideoStoped derive status by comparing live_in with LiveState constants, and
 * getCreatorInfo unwraps the anchor's user from podcast.
 */
package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module_model.common.ShareModel;
import com.raltedex.live.module_model.constant.LiveState;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.model.LiveViewerListModel;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.module_live_party.model.LivePartyInfoModel;
import com.raltedex.module_live.room.module_carousel.model.LiveCarouselModel;
import com.raltedex.module_live_pk.model.PKDuringData;
import com.raltedex.module_live_pk.model.PKResultData;

import java.util.List;

/**
 * 直播间信息
 */
public class Video_get_videoResponse extends BaseResponse
{
    private int room_id;
    /**
     * 主播id
     */
    private String user_id;
    /**
     * 直播间聊天群组id
     */
    private String group_id;
    /**
     * 直播类型 见LiveType
     */
    private int live_type;
    /**
     * 是否私密直播间 1是
     */
    private int is_private;
    /**
     * 私密直播间的分享口令
     */
    private String private_share;
    /**
     * 直播状态 见LiveState
     */
    private int live_in;
    /**
     * 主播是否在线（主播离开时为0）
     */
    private int online_status;
    /**
     * Address used to play the live stream or replay.
     */
    private String play_url;
    /**
     * 回放是否显示进度条 1是
     */
    private int has_video_control;
    /**
     * 是否可以申请连麦 1是
     */
    private int has_lianmai;
    /**
     * 是否关注了主播 1是（直播结束时返回）
     */
    private int has_focus;
    /**
     * Anchor data; isVideoStoped and getCreatorInfo both depend on it being non-null.
     */
    private RoomUserModel podcast;
    private int viewer_num;
    private LiveViewerListModel viewer;
    private ShareModel share;
    /**
     * 主播开播时选择的分享平台
     */
    private String share_type;
    /**
     * Switch for the daily task entry, paired with the icon below.
     */
    private int open_daily_task;
    private String daily_task_icon;
    /**
     * 发言是否需要审核 1是
     */
    private int open_live_examine;
    /**
     * Carousel items, wish results and vote results shown inside the room.
     */
    private List<LiveCarouselModel> live_carousel;
    private List<LiveWishPropModel> wish_result_data;
    private LiveVotePropModel vote_result_data;
    /**
     * 发红包的参数
     */
    private LiveRoomRedEnvelopeModel data;
    /**
     * 付费直播：价格，类型（0按时 1按场），预览地址，预览时长（秒）
     */
    private int live_fee;
    private int live_pay_type;
    private String preview_play_url;
    /**
     * Preview length in seconds; for example 30 lets a viewer watch preview_play_url for 30
     * seconds before paying.
     */
    private int countdown;
    /**
     * 进入房间时正在进行的PK、PK结果
     */
    private PKDuringData pk_during_data;
    private PKResultData pk_result_data;
    /**
     * 派对直播间：麦位信息，连麦房间的流id，观众的播放方式（0加入连麦房间 1拉cdn流）和cdn拉流地址
     */
    private LivePartyInfoModel party_info;
    private String stream_id;
    private int trtc_audience_play_type;
    private String party_flv;

    /**
     * 是否是回放
     */
    public boolean isVod()
    {
        // True only for replays; live and stopped rooms give false.
        return live_in == LiveState.VOD;
    }

    /**
     * 直播是否已经结束（结束时接口返回失败和结束的状态）
     */
    public boolean isVideoStoped()
    {
        // Both checks are needed; a stopped status without podcast data is not treated as ended,
        // so a true result means getPodcast is non-null.
        return live_in == LiveState.STOP && podcast != null;
    }

    public int getRoom_id()
    {
        return room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getGroup_id()
    {
        return group_id;
    }

    public int getLive_type()
    {
        return live_type;
    }

    public int getIs_private()
    {
        return is_private;
    }

    public String getPrivate_share()
    {
        return private_share;
    }

    public int getLive_in()
    {
        return live_in;
    }

    public int getOnline_status()
    {
        return online_status;
    }

    public String getPlay_url()
    {
        return play_url;
    }

    public int getHas_video_control()
    {
        return has_video_control;
    }

    public int getHas_lianmai()
    {
        return has_lianmai;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public RoomUserModel getPodcast()
    {
        return podcast;
    }

    public int getViewer_num()
    {
        return viewer_num;
    }

    public LiveViewerListModel getViewer()
    {
        return viewer;
    }

    public ShareModel getShare()
    {
        return share;
    }

    public String getShare_type()
    {
        return share_type;
    }

    public int getOpen_daily_task()
    {
        return open_daily_task;
    }

    public String getDaily_task_icon()
    {
        return daily_task_icon;
    }

    public int getOpen_live_examine()
    {
        return open_live_examine;
    }

    public List<LiveCarouselModel> getLive_carousel()
    {
        return live_carousel;
    }

    public List<LiveWishPropModel> getWish_result_data()
    {
        return wish_result_data;
    }

    public LiveVotePropModel getVote_result_data()
    {
        return vote_result_data;
    }

    public LiveRoomRedEnvelopeModel getData()
    {
        return data;
    }

    public int getLive_fee()
    {
        return live_fee;
    }

    public int getLive_pay_type()
    {
        return live_pay_type;
    }

    public String getPreview_play_url()
    {
        return preview_play_url;
    }

    public int getCountdown()
    {
        return countdown;
    }

    public PKDuringData getPk_during_data()
    {
        return pk_during_data;
    }

    public PKResultData getPk_result_data()
    {
        return pk_result_data;
    }

    public LivePartyInfoModel getParty_info()
    {
        return party_info;
    }

    public String getStream_id()
    {
        return stream_id;
    }

    public int getTrtc_audience_play_type()
    {
        return trtc_audience_play_type;
    }

    public String getParty_flv()
    {
        return party_flv;
    }

    /**
     * 主播的用户信息
     */
    public UserModel getCreatorInfo()
    {
        // Null when podcast is missing; otherwise returns whatever user podcast holds, which may
        // itself be null.
        return podcast == null ? null : podcast.getUser();
    }
}
