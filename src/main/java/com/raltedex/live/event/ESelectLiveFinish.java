/*
 * Event holding one public, mutable filter model set after construction.
 */
package com.raltedex.live.event;

import com.raltedex.live.model.LiveFilterModel;

/**
 * 附近直播的筛选条件选择完成
 */
public class ESelectLiveFinish
{
    public LiveFilterModel model;
}
