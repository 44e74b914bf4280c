/*
 * Stream contract that opens the info dialog for the user with the given id.
 */
package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 显示用户信息窗口
 */
public interface StreamUserInfoDialog extends FStream
{
    void showUserInfoDialog(String userId);
}
