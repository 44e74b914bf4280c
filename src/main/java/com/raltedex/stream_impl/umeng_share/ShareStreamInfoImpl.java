/*
 * Reports which sharing options are turned on: three share channels and private chat. Each method
 * reads the stored init model on every call. An option is on only when its field equals 1, and all
 * options are off when no model is stored.
 */
package com.raltedex.stream_impl.umeng_share;

import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module.umeng.share.stream.ShareStreamInfo;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class ShareStreamInfoImpl implements ShareStreamInfo
{
    @Override
    public boolean shareIsWechatEnable()
    {
        InitActModel init = InitActModelDao.query();
        if (init == null)
        {
            return false;
        }
        // Any value other than 1, such as 0 or 2, means the option is disabled.
        return init.getWx_app_api() == 1;
    }

    @Override
    public boolean shareIsQQEnable()
    {
        InitActModel init = InitActModelDao.query();
        if (init == null)
        {
            return false;
        }
        return init.getQq_app_api() == 1;
    }

    @Override
    public boolean shareIsSinaEnable()
    {
        InitActModel init = InitActModelDao.query();
        if (init == null)
        {
            return false;
        }
        return init.getSina_app_api() == 1;
    }

    @Override
    public boolean shareIsPrivateChatEnable()
    {
        InitActModel init = InitActModelDao.query();
        if (init == null)
        {
            return false;
        }
        return init.getHas_private_chat() == 1;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
