/*
 * Gives the short-video module its text length limit and maximum shoot time. Both are read from
 * the stored init model, and both fall back to 0 when it is absent.
 */
package com.raltedex.stream_impl.smv;

import com.raltedex.live.module.smv.stream.SMVStreamInfo;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class SMVStreamInfoImpl implements SMVStreamInfo
{
    @Override
    public int smvGetLimitCount()
    {
        InitActModel init = InitActModelDao.query();
        if (init != null)
        {
            return init.getPublish_text_limit();
        } else
        {
            return 0;
        }
    }

    @Override
    public int smvGetSVideoShootTimeMax()
    {
        InitActModel init = InitActModelDao.query();
        if (init != null)
        {
            // The value is returned unconverted. SMVRStreamInfoImpl returns the same field
            // multiplied by 1000.
            return init.getSvideo_shoot_time_max();
        } else
        {
            return 0;
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
