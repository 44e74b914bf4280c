/*
 * Gives the short-video player its watermark image URL and corner position. Both methods call
 * InitActModelDao.query each time and cache nothing, so newly stored settings take effect on the
 * next call.
 */
package com.raltedex.stream_impl.smv;

import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_smv_play.stream.SMVPlayStreamWaterMark;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class SMVPlayStreamWaterMarkImpl implements SMVPlayStreamWaterMark
{
    @Override
    public String getWaterMarkUrl()
    {
        InitActModel init = InitActModelDao.query();
        // With no stored init model there is no watermark URL, so the caller gets null.
        if (init == null)
        {
            return null;
        }
        return init.getWatermark_image();
    }

    @Override
    public Position getWaterMarkPosition()
    {
        InitActModel init = InitActModelDao.query();
        if (init == null)
        {
            return Position.top_left;
        }

        // Stored codes map as 1 top-left, 2 top-right, 3 bottom-left and 4 bottom-right. Any other
        // code, for example 0 or 5, falls back to top-left, as a missing model does.
        int value = init.getWatermark_position();
        if (value == 1)
        {
            return Position.top_left;
        } else if (value == 2)
        {
            return Position.top_right;
        } else if (value == 3)
        {
            return Position.bottom_left;
        } else if (value == 4)
        {
            return Position.bottom_right;
        } else
        {
            return Position.top_left;
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
