/*
 * Decides whether image uploads use OSS, based on the stored init model's open_sts flag.
 */
package com.raltedex.stream_impl.upload_image;

import com.raltedex.live.module.uploadimg.stream.UploadImageStreamInfo;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class UploadImageStreamInfoImpl implements UploadImageStreamInfo
{
    @Override
    public boolean upiOpenOSS()
    {
        InitActModel init = InitActModelDao.query();
        if (init == null)
        {
            // With no stored model this defaults to true, unlike the share flags, which default to
            // false.
            return true;
        }
        // Otherwise only a flag of exactly 1 enables OSS.
        return init.getOpen_sts() == 1;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
