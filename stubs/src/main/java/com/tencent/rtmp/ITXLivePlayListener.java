// Stand-in for Tencent's LiteAV SDK (the real one needs Android-only native code and Tencent's cloud): live player events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener
{
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
