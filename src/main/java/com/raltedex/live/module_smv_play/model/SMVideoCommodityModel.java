/*
 * Describes the goods item linked to a video: id, name, seller text, price, image, view count,
 * page URL and a list of users shown by avatar. Each field is a plain string or list with no
 * parsing, so price and view count stay as text and need converting before any arithmetic.
 */
package com.raltedex.live.module_smv_play.model;

import java.io.Serializable;
import java.util.List;

public class SMVideoCommodityModel implements Serializable
{
    /**
     * Fixed version id keeps serialized forms readable across compatible field changes.
     */
    public static final long serialVersionUID = 0L;

    private String commodity_id;//商品id
    private String commodity_name;//商品名称
    private String commodity_desc;//商家描述
    /**
     * The price is kept as text; no rounding or currency handling happens in this class.
     */
    private String commodity_money;//商品金额
    private String commodity_image;//展示图片
    private String commodity_seen;//浏览量
    /**
     * Entries must be Serializable too, or serializing the outer model fails once this list holds
     * items.
     */
    private List<CommodityUser> commodity_user;
    private String commodity_url;//商品链接

    public String getCommodity_id()
    {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id)
    {
        this.commodity_id = commodity_id;
    }

    public String getCommodity_name()
    {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name)
    {
        this.commodity_name = commodity_name;
    }

    public String getCommodity_desc()
    {
        return commodity_desc;
    }

    public void setCommodity_desc(String commodity_desc)
    {
        this.commodity_desc = commodity_desc;
    }

    public String getCommodity_money()
    {
        return commodity_money;
    }

    public void setCommodity_money(String commodity_money)
    {
        this.commodity_money = commodity_money;
    }

    public String getCommodity_image()
    {
        return commodity_image;
    }

    public void setCommodity_image(String commodity_image)
    {
        this.commodity_image = commodity_image;
    }

    public String getCommodity_seen()
    {
        return commodity_seen;
    }

    public void setCommodity_seen(String commodity_seen)
    {
        this.commodity_seen = commodity_seen;
    }

    public List<CommodityUser> getCommodity_user()
    {
        return commodity_user;
    }

    public void setCommodity_user(List<CommodityUser> commodity_user)
    {
        this.commodity_user = commodity_user;
    }

    public String getCommodity_url()
    {
        return commodity_url;
    }

    public void setCommodity_url(String commodity_url)
    {
        this.commodity_url = commodity_url;
    }

    /**
     * Static, so it can be created without an outer instance, and Serializable, so it travels
     * inside commodity_user.
     */
    public static class CommodityUser implements Serializable
    {
        public static final long serialVersionUID = 0L;

        private String head_image; // 头像

        public String getHead_image()
        {
            return head_image;
        }

        public void setHead_image(String head_image)
        {
            this.head_image = head_image;
        }
    }
}
