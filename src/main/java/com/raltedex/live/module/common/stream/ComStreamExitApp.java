/*
 * Contract with one call that exits the app, made through the DEFAULT object ProxyBuilder builds.
 */
package com.raltedex.live.module.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 退出App
 */
public interface ComStreamExitApp extends FStream
{
    ComStreamExitApp DEFAULT = new ProxyBuilder().build(ComStreamExitApp.class);

    void comExitApp();
}
