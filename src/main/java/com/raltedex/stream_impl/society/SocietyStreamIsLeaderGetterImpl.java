/*
 * Reports whether the logged-in user is the given society leader by comparing the locally stored
 * user id with leaderId. It is false when no id is stored, and also when leaderId is null, since
 * equals(null) is false.
 */
package com.raltedex.stream_impl.society;

import com.raltedex.live.module.society.stream.SocietyStreamIsLeaderGetter;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.stream.FStream;

public class SocietyStreamIsLeaderGetterImpl implements SocietyStreamIsLeaderGetter
{
    @Override
    public boolean isSocietyLeader(String leaderId)
    {
        final String userId = UserModelDao.getUserId();
        return userId != null && userId.equals(leaderId);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
