/*
 * Chat row for an image message. The shared text line carries only the sender's tags and nickname,
 * because getContent is empty, and the picture goes into a separate image view.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgGroupImage;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.utils.FViewUtil;

/**
 * 图片消息：发送者昵称和图片
 */
public class MsgGroupImageViewHolder extends MsgViewHolder
{
    public MsgGroupImageViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void onBindData(int position, FIMMsg model)
    {
        super.onBindData(position, model);
        final CustomMsgGroupImage msg = (CustomMsgGroupImage) model.getData();
        final ImageView iv_image = findViewById(R.id.iv_image);
        // The image view takes the message's own width and height before Glide loads into it. The
        // bound data must be a CustomMsgGroupImage.
        FViewUtil.setSize(iv_image, msg.getViewWidth(), msg.getViewHeight());
        // Loads whichever URI getAvailableUri returns for this message.
        GlideUtil.load(msg.getAvailableUri()).into(iv_image);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "";
    }
}
