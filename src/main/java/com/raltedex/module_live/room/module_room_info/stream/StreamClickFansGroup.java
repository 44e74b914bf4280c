/*
 * Stream interface through which a tap on the room info fans group entry is broadcast.
 */
package com.raltedex.module_live.room.module_room_info.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击房间信息里的粉丝团
 */
public interface StreamClickFansGroup extends FStream
{
    void onClickFansGroup();
}
