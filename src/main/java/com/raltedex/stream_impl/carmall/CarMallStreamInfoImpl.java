/*
 * Supplies the car mall with the diamond currency name, read from the cached init model on each
 * call.
 */
package com.raltedex.stream_impl.carmall;

import com.raltedex.live.module.carmall.stream.CarMallStreamInfo;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class CarMallStreamInfoImpl implements CarMallStreamInfo
{

    @Override
    public String getDiamondName()
    {
        InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            // When no init model has been stored yet, the method returns an empty string rather
            // than null.
            return "";
        }
        return model.getDiamond_name();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
