/*
 * IM message of type 1 for a sent gift, also serving as a live message and a small-gift display
 * message. It carries the prop, icon, text, combo count, the anchor's ticket total, and optional
 * prize, animation and graffiti data. Equality and hash use only the sender's user id and prop_id.
 * The taked flag is transient, so Java serialization leaves it out.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.constant.LiveMsgType;
import com.raltedex.module_live.model.AwardModel;
import com.raltedex.module_live.model.GifConfigModel;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.sd.lib.im.annotation.MsgData;

import java.util.List;

/**
 * 礼物
 */
@MsgData(type = 1)
public class CustomMsgGift extends CustomMsg implements LiveMsg, ISmallGiftMsg
{
    /**
     * Together with the sender's user id, this is the only input to equals and hashCode.
     */
    private String prop_id;
    private String icon;
    private String desc;
    /**
     * 连击数
     */
    private int show_num;
    /**
     * 主播的印票总数
     */
    private long total_ticket;
    /**
     * 幸运礼物中奖信息，没有中奖为null
     */
    private AwardModel award;
    /**
     * 大礼物的动画，没有为null
     */
    private List<GifConfigModel> anim_cfg;
    /**
     * 涂鸦礼物，不是涂鸦礼物为null
     */
    private GraffitiGiftData graffiti;

    /**
     * 是否已被展示的view取走（本地状态）
     */
    private transient boolean taked;

    public String getIcon()
    {
        return icon;
    }

    public String getDesc()
    {
        return desc;
    }

    @Override
    public int getShowNum()
    {
        return show_num;
    }

    public long getTotal_ticket()
    {
        return total_ticket;
    }

    public AwardModel getAward()
    {
        return award;
    }

    public List<GifConfigModel> getAnim_cfg()
    {
        return anim_cfg;
    }

    public GraffitiGiftData getGraffiti()
    {
        return graffiti;
    }

    /**
     * Set by the view that takes this message for display.
     */
    @Override
    public void setTaked(boolean taked)
    {
        this.taked = taked;
    }

    @Override
    public UserModel getMsgSender()
    {
        // Delegates to the sender carried by the base message.
        return getSender();
    }

    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_GIFT_CREATER;
    }

    /**
     * 同一个用户送的同一种礼物相等（连击时展示数字增加）
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof CustomMsgGift))
            return false;

        final CustomMsgGift other = (CustomMsgGift) obj;
        final UserModel sender = getSender();
        final UserModel otherSender = other.getSender();
        // A null sender on either side, a null own user id or a null prop_id makes the messages
        // unequal, even when both sides hold the same nulls.
        if (sender == null || otherSender == null || sender.getUser_id() == null || prop_id == null)
            return false;

        // If the other side's user id or prop_id is null, comparing it with the non-null value
        // here gives false.
        return sender.getUser_id().equals(otherSender.getUser_id()) && prop_id.equals(other.prop_id);
    }

    @Override
    public int hashCode()
    {
        final UserModel sender = getSender();
        // String.valueOf turns a null user id or prop_id into the text null, so hashing never
        // throws; for sender u1 and prop 5 the result is "u1".hashCode() * 31 + "5".hashCode().
        return (sender == null ? 0 : String.valueOf(sender.getUser_id()).hashCode()) * 31 + String.valueOf(prop_id).hashCode();
    }
}
