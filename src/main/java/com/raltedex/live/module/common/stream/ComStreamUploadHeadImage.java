package com.raltedex.live.module.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 上传头像（App 注册了它的实现，还没有调用者）
 */
public interface ComStreamUploadHeadImage extends FStream
{
}
