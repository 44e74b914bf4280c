/*
 * Viewer join message, type 5, that picks its chat list item type from its contents. A vehicle
 * entry (join_type 1) is checked first, then a VIP sender, and otherwise it is a plain join;
 * anim_cfg holds the vehicle animation config.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.im.annotation.MsgData;

import java.util.List;

/**
 * 用户加入
 */
@MsgData(type = 5)
public class CustomMsgViewerJoin extends CustomMsg implements LiveMsg
{
    /**
     * 1座驾进入
     */
    private int join_type;
    /**
     * 座驾动画配置
     */
    private List<GifConfigModel> anim_cfg;

    public int getJoin_type()
    {
        return join_type;
    }

    public List<GifConfigModel> getAnim_cfg()
    {
        return anim_cfg;
    }

    /**
     * 是否有座驾
     */
    public boolean hasSeat()
    {
        return join_type == 1;
    }

    /**
     * 座驾进入14，会员进入11，普通进入1
     */
    @Override
    public int getLiveMsgType()
    {
        if (hasSeat())
            return LiveMsgType.MSG_VEHICLE_VIEWER_JOIN;

        // A missing sender falls through to the plain join type rather than failing; e.g.
        // join_type 0 with a sender whose is_vip is 1 gives MSG_PRO_VIEWER_JOIN.
        final UserModel sender = getSender();
        if (sender != null && sender.getIs_vip() == 1)
            return LiveMsgType.MSG_PRO_VIEWER_JOIN;

        return LiveMsgType.MSG_VIEWER_JOIN;
    }
}
