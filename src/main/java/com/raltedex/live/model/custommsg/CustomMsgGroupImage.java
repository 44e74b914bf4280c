/*
 * Models a group chat image message that holds a local file path, a remote URL and pixel
 * dimensions, and turns them into display values and SDK messages. On the sending side, setPath
 * records the file and reads its size, and parseToSDKMsg attaches an image element carrying that
 * path. On the receiving side, fillData takes the URL of the first image in the message.
 * getAvailableUri prefers the local file while it still exists, and getViewWidth and getViewHeight
 * clamp the stored size to limits derived from screen width.
 */
package com.raltedex.live.model.custommsg;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.raltedex.live.module.chat.msg.CustomMsgChat;
import com.raltedex.live.module.imsdk.common.AppTIMMessageWrapper;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.libcore.utils.SDImageUtil;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.util.List;

@MsgData(type = 111)
public class CustomMsgGroupImage extends CustomMsgChat implements LiveMsg
{
    /**
     * Local file path, set only through setPath, which also refreshes width and height.
     */
    private String path;
    private String url;

    private int width;
    private int height;

    /**
     * Both limits are fixed once, when the class loads; on a 1080-pixel-wide screen MAX_WIDTH is
     * 432 and MAX_HEIGHT is 648.
     */
    private static final int MAX_WIDTH = (int) (FResUtil.getScreenWidth() * 0.4f);
    private static final int MAX_HEIGHT = (int) (FResUtil.getScreenWidth() * 0.6f);

    /**
     * 获得可用的图片地址，本地文件存在时优先使用本地文件
     */
    public String getAvailableUri()
    {
        if (!TextUtils.isEmpty(path) && new File(path).exists())
        {
            // The file scheme is prepended so the result is a URI like the remote url; otherwise
            // url is returned even when it is null.
            return "file://" + path;
        } else
        {
            return url;
        }
    }

    /**
     * 返回当前消息的展示宽度
     */
    public int getViewWidth()
    {
        // Caps at MAX_WIDTH, then falls back to MAX_WIDTH for zero or negative sizes; with a limit
        // of 432, width 1000 gives 432, 200 gives 200, and 0 gives 432.
        int width = this.width > MAX_WIDTH ? MAX_WIDTH : this.width;
        return width > 0 ? width : MAX_WIDTH;
    }

    /**
     * 返回当前消息的展示高度
     */
    public int getViewHeight()
    {
        // Height is scaled against the clamped display width, then capped and given the same
        // non-positive fallback as the width.
        int height = FViewUtil.getScaleHeight(this.width, this.height, getViewWidth());

        height = height > MAX_HEIGHT ? MAX_HEIGHT : height;
        return height > 0 ? height : MAX_HEIGHT;
    }

    @Override
    public TIMMessage parseToSDKMsg()
    {
        TIMMessage imMsg = super.parseToSDKMsg();
        // An image element is added only when the base class produced a message; a null is passed
        // straight back.
        if (imMsg != null)
        {
            TIMImageElem imageElem = new TIMImageElem();
            imageElem.setPath(path);
            imMsg.addElement(imageElem);
        }
        return imMsg;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getUrl()
    {
        return url;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String localPath)
    {
        if (null != localPath)
        {
            this.path = localPath;

            // This reads the field just assigned, so it must stay after the assignment. A null
            // localPath is ignored and keeps the previous path and size, and width and height stay
            // unchanged when no options come back.
            BitmapFactory.Options options = SDImageUtil.inJustDecodeBounds(path);
            if (options != null)
            {
                setWidth(options.outWidth);
                setHeight(options.outHeight);
            }
        }
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    @Override
    public void fillData(TIMMessage msg)
    {
        super.fillData(msg);

        AppTIMMessageWrapper messageWrapper = new AppTIMMessageWrapper(msg);
        if (messageWrapper.mTIMImageElem != null)
        {
            List<TIMImage> list = messageWrapper.mTIMImageElem.getImageList();
            // Only the first image in the list is used; with no image element or an empty list,
            // url keeps its earlier value.
            if (list != null && list.size() > 0)
            {
                setUrl(list.get(0).getUrl());
            }
        }
    }

    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_LIVE_GROUP_IMAGE;
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[图片]";
    }
}
