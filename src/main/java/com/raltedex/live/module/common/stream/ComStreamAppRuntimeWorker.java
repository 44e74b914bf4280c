/*
 * Contract for reading app runtime settings: the diamond name, the drag delay in seconds and the
 * dirty-word filter flag. DEFAULT is built by ProxyBuilder for this type.
 */
package com.raltedex.live.module.common.stream;

import com.sd.lib.stream.FStream;

/**
 * App运行时的配置
 */
public interface ComStreamAppRuntimeWorker extends FStream
{
    ComStreamAppRuntimeWorker DEFAULT = new ProxyBuilder().build(ComStreamAppRuntimeWorker.class);

    /**
     * 钻石的名称
     */
    String getDiamondName();

    /**
     * 短视频可以拖动进度条前需要播放的秒数
     */
    int getDragTime();

    /**
     * 是否开启脏字过滤 1是
     */
    int getHas_dirty_words();
}
