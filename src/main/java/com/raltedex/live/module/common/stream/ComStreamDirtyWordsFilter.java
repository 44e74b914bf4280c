package com.raltedex.live.module.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 敏感词过滤（App 注册了它的实现，还没有调用者）
 */
public interface ComStreamDirtyWordsFilter extends FStream
{
}
