/*
 * Lets the car mall get the currency name through FStream; the adapters call the DEFAULT proxy.
 */
package com.raltedex.live.module.carmall.stream;

import com.sd.lib.stream.FStream;

/**
 * 座驾商城需要的信息
 */
public interface CarMallStreamInfo extends FStream
{
    CarMallStreamInfo DEFAULT = new ProxyBuilder().build(CarMallStreamInfo.class);

    /**
     * 钻石名字
     */
    String getDiamondName();
}
