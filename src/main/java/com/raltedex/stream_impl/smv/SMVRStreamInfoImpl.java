/*
 * Gives the recorder its minimum and maximum clip lengths in milliseconds. Each call reads the
 * stored init model and converts its whole-second fields.
 */
package com.raltedex.stream_impl.smv;

import com.raltedex.live.module.smv.record.stream.SMVRStreamInfo;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class SMVRStreamInfoImpl implements SMVRStreamInfo
{
    @Override
    public int smvrGetRecordMinDuration()
    {
        InitActModel init = InitActModelDao.query();
        if (init != null)
        {
            // Seconds become milliseconds: a stored 5 gives 5000.
            return init.getSvideo_shoot_time_min() * 1000;
        } else
        {
            // Without an init model the minimum is 3000 ms.
            return 3000;
        }
    }

    @Override
    public int smvrGetRecordMaxDuration()
    {
        InitActModel init = InitActModelDao.query();
        if (init != null)
        {
            return init.getSvideo_shoot_time_max() * 1000;
        } else
        {
            // The maximum falls back to the same 3000 ms as the minimum.
            return 3000;
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
