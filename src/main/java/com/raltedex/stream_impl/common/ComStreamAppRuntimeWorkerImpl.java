/*
 * Provides common-module runtime values. The diamond name and the dirty-word flag are delegated
 * straight to AppRuntimeWorker, while the drag time is read from the cached init model on each
 * call.
 */
package com.raltedex.stream_impl.common;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.common.stream.ComStreamAppRuntimeWorker;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class ComStreamAppRuntimeWorkerImpl implements ComStreamAppRuntimeWorker
{

    @Override
    public String getDiamondName()
    {
        return AppRuntimeWorker.getDiamondName();
    }

    @Override
    public int getDragTime()
    {
        InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            // With no cached init model, the allowed drag time falls back to 0.
            return 0;
        }
        return model.getSvideo_allow_drag_time();
    }

    @Override
    public int getHas_dirty_words()
    {
        return AppRuntimeWorker.getHas_dirty_words();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
