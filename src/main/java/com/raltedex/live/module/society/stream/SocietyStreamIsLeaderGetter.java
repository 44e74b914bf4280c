/*
 * Leader check supplied through the DEFAULT proxy; the details screen uses it to show approve and
 * to hide quit.
 */
package com.raltedex.live.module.society.stream;

import com.sd.lib.stream.FStream;

/**
 * 当前登录用户是否是社团的会长
 */
public interface SocietyStreamIsLeaderGetter extends FStream
{
    SocietyStreamIsLeaderGetter DEFAULT = new ProxyBuilder().build(SocietyStreamIsLeaderGetter.class);

    /**
     * @param leaderId 社团会长id
     */
    boolean isSocietyLeader(String leaderId);
}
