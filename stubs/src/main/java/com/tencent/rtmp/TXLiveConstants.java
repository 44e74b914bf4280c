// Stand-in for Tencent's LiteAV SDK (the real one needs Android-only native code and Tencent's cloud): event codes
// and bundle keys of the players and the pusher.
package com.tencent.rtmp;

public class TXLiveConstants
{
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    /**
     * The play codes from 2101 up are this stub's own numbering, unlike the SDK's (its play begin
     * is 2004), so match these events by name only.
     */
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2101;
    public static final int PLAY_EVT_PLAY_BEGIN = 2102;
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2103;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2104;
    public static final int PLAY_EVT_PLAY_END = 2105;
    public static final int PLAY_EVT_PLAY_LOADING = 2106;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2107;
    public static final int PLAY_EVT_GET_MESSAGE = 2108;
    public static final int PLAY_ERR_NET_DISCONNECT = -2101;
    public static final int PLAY_ERR_GET_RTMP_ACC_URL_FAIL = -2102;

    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /**
     * EVT_PARAM1: 1 hardware, 0 software encoding.
     */
    public static final int PUSH_EVT_START_VIDEO_ENCODER = 1008;

    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";
    public static final String EVT_GET_MSG = "EVT_GET_MSG";
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";
    public static final String EVT_PLAYABLE_DURATION_MS = "EVT_PLAYABLE_DURATION_MS";

    public static final String NET_STATUS_VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT";
    public static final String NET_STATUS_VIDEO_FPS = "VIDEO_FPS";
    public static final String NET_STATUS_VIDEO_BITRATE = "VIDEO_BITRATE";
}
