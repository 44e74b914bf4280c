/*
 * Serializable set of profile, wallet, follow, fan-club, shop and display values for one user.
 * There is no constructor of its own, and only balances, income, follow, admin, fan-club and
 * teen-mode values have setters, so those are the only values callers can change. Identity rests
 * on user_id alone: equals and hashCode ignore every other field. Two objects with the same id but
 * different nicknames or balances are therefore equal and land on the same key in hash sets and
 * maps.
 */
package com.raltedex.live.module.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UserModel implements Serializable
{
    /**
     * Fixed serial version. Changing it makes instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String user_id;
    private String nick_name;
    private String head_image;
    private String avatar_frame_image;
    /**
     * 性别 1男 2女
     */
    private int sex;
    private String age;
    private String city;
    private String job;
    private String signature;
    /**
     * 显示的用户ID（靓号）
     */
    private String showId;
    private int user_level;
    /**
     * 认证图标
     */
    private String v_icon;
    /**
     * 认证说明
     */
    private String v_explain;
    private int is_vip;
    /**
     * 认证状态 2已认证
     */
    private int is_authentication;
    /**
     * 靓号
     */
    private int luck_num;
    /**
     * Balances are longs, so large totals do not overflow an int.
     */
    private long diamonds;
    private long lucky_coin;
    /**
     * 游戏币
     */
    private long coin;
    private long ticket;
    /**
     * 送出
     */
    private String n_use_diamonds;
    private String current_income;
    private int fans_count;
    private int focus_count;
    /**
     * The n_ counts are strings stored beside the int counts; they are separate values and nothing
     * here derives them from fans_count or focus_count.
     */
    private String n_fans_count;
    private String n_focus_count;
    private int video_count;
    /**
     * n_svideo_count is an int, while works_count, like_svideo_count and digg_count are strings;
     * read each with its declared type.
     */
    private int n_svideo_count;
    private String works_count;
    private String like_svideo_count;
    private String digg_count;
    private int has_focus;
    private int has_admin;
    private String fans_level;
    private String fans_name;
    private int is_join_fans;
    /**
     * 开播提醒
     */
    private int is_remind;
    /**
     * 是否同意过直播协议
     */
    private int is_agree;
    private int is_set_pwd;
    private int is_show_shop;
    private int store_level;
    /**
     * 店铺状态 2已开通
     */
    private int store_status;
    /**
     * 小店地址
     */
    private String two_level_store;
    /**
     * 1青少年模式
     */
    private int user_open_teen_mode;
    /**
     * 抢榜排名
     */
    private String now_rank;
    private int sort_num;
    private String my_contribution_msg;
    /**
     * May be null if never filled. getWeibo_imgs returns this same list, so changes made through
     * it change this object.
     */
    private List<String> weibo_imgs;
    /**
     * 动态背景图
     */
    private String weibo_photo_img;

    public String getUser_id()
    {
        return user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getAvatar_frame_image()
    {
        return avatar_frame_image;
    }

    public int getSex()
    {
        return sex;
    }

    public String getAge()
    {
        return age;
    }

    public String getCity()
    {
        return city;
    }

    public String getJob()
    {
        return job;
    }

    public String getSignature()
    {
        return signature;
    }

    public String getShowId()
    {
        return showId;
    }

    public int getUser_level()
    {
        return user_level;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    public String getV_explain()
    {
        return v_explain;
    }

    public int getIs_vip()
    {
        return is_vip;
    }

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public int getLuck_num()
    {
        return luck_num;
    }

    public long getDiamonds()
    {
        return diamonds;
    }

    public void setDiamonds(long diamonds)
    {
        this.diamonds = diamonds;
    }

    public long getLucky_coin()
    {
        return lucky_coin;
    }

    public void setLucky_coin(long lucky_coin)
    {
        this.lucky_coin = lucky_coin;
    }

    public long getCoin()
    {
        return coin;
    }

    public void setCoin(long coin)
    {
        this.coin = coin;
    }

    public long getTicket()
    {
        return ticket;
    }

    public String getN_use_diamonds()
    {
        return n_use_diamonds;
    }

    public String getCurrent_income()
    {
        return current_income;
    }

    /**
     * Income is kept as text, so any arithmetic on it needs parsing first.
     */
    public void setCurrent_income(String current_income)
    {
        this.current_income = current_income;
    }

    public int getFans_count()
    {
        return fans_count;
    }

    public int getFocus_count()
    {
        return focus_count;
    }

    public String getN_fans_count()
    {
        return n_fans_count;
    }

    public String getN_focus_count()
    {
        return n_focus_count;
    }

    public int getVideo_count()
    {
        return video_count;
    }

    public int getN_svideo_count()
    {
        return n_svideo_count;
    }

    public String getWorks_count()
    {
        return works_count;
    }

    public String getLike_svideo_count()
    {
        return like_svideo_count;
    }

    public String getDigg_count()
    {
        return digg_count;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    /**
     * Changing has_focus does not touch fans_count or focus_count; if both are shown, keep them in
     * step yourself.
     */
    public void setHas_focus(int has_focus)
    {
        this.has_focus = has_focus;
    }

    public int getHas_admin()
    {
        return has_admin;
    }

    public void setHas_admin(int has_admin)
    {
        this.has_admin = has_admin;
    }

    public String getFans_level()
    {
        return fans_level;
    }

    public void setFans_level(String fans_level)
    {
        this.fans_level = fans_level;
    }

    public String getFans_name()
    {
        return fans_name;
    }

    public void setFans_name(String fans_name)
    {
        this.fans_name = fans_name;
    }

    public int getIs_join_fans()
    {
        return is_join_fans;
    }

    public void setIs_join_fans(int is_join_fans)
    {
        this.is_join_fans = is_join_fans;
    }

    public int getIs_remind()
    {
        return is_remind;
    }

    public int getIs_agree()
    {
        return is_agree;
    }

    public int getIs_set_pwd()
    {
        return is_set_pwd;
    }

    public int getIs_show_shop()
    {
        return is_show_shop;
    }

    public int getStore_level()
    {
        return store_level;
    }

    public int getStore_status()
    {
        return store_status;
    }

    public String getTwo_level_store()
    {
        return two_level_store;
    }

    public int getUser_open_teen_mode()
    {
        return user_open_teen_mode;
    }

    public void setUser_open_teen_mode(int user_open_teen_mode)
    {
        this.user_open_teen_mode = user_open_teen_mode;
    }

    public String getNow_rank()
    {
        return now_rank;
    }

    public int getSort_num()
    {
        return sort_num;
    }

    public String getMy_contribution_msg()
    {
        return my_contribution_msg;
    }

    public List<String> getWeibo_imgs()
    {
        return weibo_imgs;
    }

    public String getWeibo_photo_img()
    {
        return weibo_photo_img;
    }

    /**
     * 同一个用户id是同一个用户（房间观众列表按此查找、去重、移除）
     */
    @Override
    public boolean equals(Object obj)
    {
        // The same reference is equal to itself even when user_id is null.
        if (this == obj)
        {
            return true;
        }
        // An object with a null user_id equals only itself, so models without ids never merge in
        // lists or sets.
        if (!(obj instanceof UserModel) || user_id == null)
        {
            return false;
        }
        // Example: two models with user_id "1001" are equal; one with "1001" and one with null are
        // not, whichever side calls equals.
        return user_id.equals(((UserModel) obj).user_id);
    }

    @Override
    public int hashCode()
    {
        // The hash follows user_id alone, matching equals. A null id hashes to 0, which is
        // consistent because such an object equals only itself.
        return user_id == null ? 0 : user_id.hashCode();
    }
}
