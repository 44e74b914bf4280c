// Stand-in for Tencent's LiteAV SDK (the real one needs Android-only native code and Tencent's cloud): pusher events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener
{
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
