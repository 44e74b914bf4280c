/*
 * Stream through which a viewer's apply-banker menu click is passed to its handler.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击观众底部菜单：申请上庄
 */
public interface StreamClickMenuApplyBanker extends FStream
{
    void onClickMenuApplyBanker();
}
