/*
 * A set of H5 page address strings from the init data, read only through getters. It is
 * Serializable with a fixed serialVersionUID, so Java serialization can write it out and read it
 * back, for example inside a Bundle.
 */
package com.raltedex.live.module_model.init;

import java.io.Serializable;

/**
 * init 的h5页面地址
 */
public class InitH5Model implements Serializable
{
    /**
     * Kept fixed so that serialized forms stay readable while the class keeps a compatible shape;
     * changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 收益
     */
    private String url_profit;
    /**
     * 分享收益
     */
    private String url_distribution;
    private String url_user_order;
    private String url_podcast_order;
    private String url_podcast_goods;
    private String url_fans_auto_lighten_rule;

    public String getUrl_profit()
    {
        return url_profit;
    }

    public String getUrl_distribution()
    {
        return url_distribution;
    }

    public String getUrl_user_order()
    {
        return url_user_order;
    }

    public String getUrl_podcast_order()
    {
        return url_podcast_order;
    }

    public String getUrl_podcast_goods()
    {
        return url_podcast_goods;
    }

    public String getUrl_fans_auto_lighten_rule()
    {
        return url_fans_auto_lighten_rule;
    }
}
