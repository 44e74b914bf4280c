/*
 * Contract with one call that returns the logged-in user's id as a string.
 */
package com.raltedex.live.module.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 当前登录用户的id
 */
public interface ComStreamUserIdGetter extends FStream
{
    ComStreamUserIdGetter DEFAULT = new ProxyBuilder().build(ComStreamUserIdGetter.class);

    String comGetUserId();
}
