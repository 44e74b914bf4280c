package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * Stream notification for an apply-link-mic menu click. No view is passed.
 */
public interface StreamClickMenuApplyLinkMic extends FStream
{
    void onClickMenuApplyLinkMic();
}
