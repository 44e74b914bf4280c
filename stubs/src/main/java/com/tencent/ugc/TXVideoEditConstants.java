// Stand-in for Tencent's UGC SDK (the real one needs Android-only native code): the editor's data types.
package com.tencent.ugc;

public class TXVideoEditConstants
{
    public static class TXVideoInfo
    {
        /**
         * Milliseconds.
         */
        public long duration;
        public long fileSize;
        public int width;
        public int height;
    }

    public static class TXGenerateResult
    {
        public int retCode;
        public String descMsg;
    }

    /**
     * Position and width as fractions of the video.
     */
    public static class TXRect
    {
        public float x;
        public float y;
        public float width;
    }
}
