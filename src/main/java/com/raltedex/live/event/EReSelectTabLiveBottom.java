package com.raltedex.live.event;

/**
 * 底部导航栏的直播tab被再次选中
 */
public class EReSelectTabLiveBottom
{
    /**
     * 首页当前选中的页面下标
     */
    public int index;
}
