/*
 * Answers the user id stream by reading UserModelDao.getUserId() on every call, with no caching
 * here; getTagForStream returns null.
 */
package com.raltedex.stream_impl.common;

import com.raltedex.live.module.common.stream.ComStreamUserIdGetter;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.stream.FStream;

public class ComStreamUserIdGetterImpl implements ComStreamUserIdGetter
{
    @Override
    public String comGetUserId()
    {
        return UserModelDao.getUserId();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
