// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): new-message listener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener
{
    /**
     * @return true stops the batch from reaching the listeners added after this one
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
