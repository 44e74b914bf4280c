/*
 * On each room-quality loop tick, the current VideoQualityData is pulled through the
 * GetVideoQualityCallback stream and pushed unchanged to the ShowVideoQualityCallback stream. Both
 * stream proxies come from the base class's getStream.
 */
package com.raltedex.module_live.room.module_quality.bvc_business;

import com.raltedex.module_live.model.VideoQualityData;
import com.sd.lib.stream.FStream;

public class RoomVideoQualityBusiness extends RoomQualityBusiness
{
    private final GetVideoQualityCallback mGetVideoQualityCallback = getStream(GetVideoQualityCallback.class);
    private final ShowVideoQualityCallback mLiveQualityDataCallback = getStream(ShowVideoQualityCallback.class);

    public RoomVideoQualityBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected void onLooperRoomQuality()
    {
        mLiveQualityDataCallback.bsShowVideoQuality(getVideoQualityData());
    }

    /**
     * The value comes from whichever object answers the GetVideoQualityCallback stream, and this
     * same call feeds each display tick.
     */
    public VideoQualityData getVideoQualityData()
    {
        return mGetVideoQualityCallback.bsGetVideoQuality();
    }

    //---------- Callback start ----------

    public interface ShowVideoQualityCallback extends FStream
    {
        void bsShowVideoQuality(VideoQualityData qualityData);
    }

    public interface GetVideoQualityCallback extends FStream
    {
        VideoQualityData bsGetVideoQuality();
    }

    //---------- Callback end ----------
}
