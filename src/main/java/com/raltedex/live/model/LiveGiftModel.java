/*
 * A gift as sent by the server together with the user's current choices. Price, flags and marker
 * fields describe how the gift is shown and sent; num and bag_id apply to backpack gifts and
 * fans_level to fan-club gifts. The burst list offers send-count options, and burstId with
 * burstNum hold the chosen option, each with a setter. num also has a setter, so the backpack
 * count can change after loading.
 */
package com.raltedex.live.model;

import java.util.List;

/**
 * 礼物
 */
public class LiveGiftModel
{
    private String id;
    private String name;
    private String icon;
    /**
     * 价格
     */
    private int diamonds;
    /**
     * 1-可以连发
     */
    private int is_much;
    /**
     * 1、2-红包礼物
     */
    private int is_red_envelope;
    /**
     * 1-中奖礼物
     */
    private int is_award;
    /**
     * 1-背包礼物
     */
    private int is_bag_gift;
    /**
     * 背包礼物的数量
     */
    private int num;
    /**
     * Identifier of the backpack entry this gift comes from.
     */
    private String bag_id;
    /**
     * 粉丝团礼物需要的粉丝等级
     */
    private int fans_level;
    /**
     * 角标类型
     */
    private int marker_type;
    /**
     * 角标文字
     */
    private String marker_content;
    /**
     * 可选的群发数量
     */
    private List<BurstBean> burst;
    /**
     * 选中的群发id
     */
    private String burstId;
    /**
     * 选中的群发数量
     */
    private int burstNum;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getIcon()
    {
        return icon;
    }

    public int getDiamonds()
    {
        return diamonds;
    }

    public int getIs_much()
    {
        return is_much;
    }

    public int getIs_red_envelope()
    {
        return is_red_envelope;
    }

    public int getIs_award()
    {
        return is_award;
    }

    public int getIs_bag_gift()
    {
        return is_bag_gift;
    }

    public int getNum()
    {
        return num;
    }

    /**
     * Only setter among the backpack fields, so the held count can be adjusted on the object
     * itself.
     */
    public void setNum(int num)
    {
        this.num = num;
    }

    public String getBag_id()
    {
        return bag_id;
    }

    public int getFans_level()
    {
        return fans_level;
    }

    public int getMarker_type()
    {
        return marker_type;
    }

    public String getMarker_content()
    {
        return marker_content;
    }

    public List<BurstBean> getBurst()
    {
        return burst;
    }

    public String getBurstId()
    {
        return burstId;
    }

    /**
     * Store the chosen option's burst_id here and its num in burstNum so the two stay in step.
     */
    public void setBurstId(String burstId)
    {
        this.burstId = burstId;
    }

    public int getBurstNum()
    {
        return burstNum;
    }

    public void setBurstNum(int burstNum)
    {
        this.burstNum = burstNum;
    }

    /**
     * 群发数量
     */
    public static class BurstBean
    {
        private String burst_id;
        private int num;

        public String getBurst_id()
        {
            return burst_id;
        }

        public int getNum()
        {
            return num;
        }
    }
}
