package com.raltedex.module_live_party.module_party.stream;

import com.raltedex.module_live_party.model.PartySeat;
import com.sd.lib.stream.FStream;

/**
 * 派对房间麦位
 */
public interface StreamPartySeat extends FStream
{
    /**
     * 返回用户所在的观众麦位，不在麦上返回null
     */
    PartySeat getViewerPartySeat(String userId);
}
