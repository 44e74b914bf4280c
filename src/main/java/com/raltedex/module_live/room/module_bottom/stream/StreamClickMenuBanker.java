/*
 * Stream for the host's banker buttons: open banker, show the apply list, and stop banker.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击主播底部菜单：开启上庄、上庄申请列表、结束坐庄
 */
public interface StreamClickMenuBanker extends FStream
{
    void onClickMenuOpenBanker();

    void onClickMenuApplyBankerList();

    void onClickMenuStopBanker();
}
