// Stand-in for Tencent's TRTC SDK (the real one needs Android-only native code and Tencent's cloud): its data types.
package com.tencent.trtc;

public class TRTCCloudDef
{
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static class TRTCParams
    {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role = TRTCRoleAnchor;
    }

    public static class TRTCVolumeInfo
    {
        public String userId;
        /**
         * 0 to 100
         */
        public int volume;

        @Override
        public String toString()
        {
            return userId + ":" + volume;
        }
    }
}
