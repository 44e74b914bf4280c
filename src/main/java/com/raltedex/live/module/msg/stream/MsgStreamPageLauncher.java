/*
 * FStream interface through which the message module asks for screens to be opened and reads the
 * shopping setting. It leaves the implementations to other modules, and callers go through the
 * shared DEFAULT proxy.
 */
package com.raltedex.live.module.msg.stream;

import android.app.Activity;

import com.raltedex.live.module.msg.model.MessageListBean;
import com.sd.lib.stream.FStream;

/**
 * 消息模块打开的页面
 */
public interface MsgStreamPageLauncher extends FStream
{
    /**
     * Proxy built for this interface by the stream library; callers use it instead of holding an
     * implementation themselves.
     */
    MsgStreamPageLauncher DEFAULT = new ProxyBuilder().build(MsgStreamPageLauncher.class);

    void openUserHomeActivity(Activity activity, String userId);

    void msgOpenChat(String userIdentifier);

    void msgOpenContacts();

    void openSMVVideoPlayActivity(Activity activity, String video_id, MessageListBean item);

    void openSMVVideoPlayActivity(Activity activity, String video_id);

    /**
     * 是否显示购物
     */
    int getShopping_goods();
}
