// Stand-in for Tencent's UGC SDK (the real one needs Android-only native code and a camera): recorder types.
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon
{
    public static class TXUGCCustomConfig
    {
        /**
         * 0 360x640, 1 480x854, 2 540x960, 3 720x1280, 4 1080x1920
         */
        public int videoResolution = 2;
        public int videoFps = 20;
        public int audioSampleRate = 48000;
        /**
         * Milliseconds.
         */
        public int minDuration = 5000;
        /**
         * Milliseconds; the recording completes by itself when it reaches this.
         */
        public int maxDuration = 60000;
        public boolean isFront = true;
        public boolean needEdit = true;
    }

    public interface ITXVideoRecordListener
    {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXRecordResult
    {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }
}
