package com.raltedex.live.module.common.event;

/**
 * 退出了视频编辑
 */
public class ECancelEditVideo
{
}
