/*
 * Read-only data for one gift bundle offered as a red envelope: its id, its diamond value and
 * count text kept as strings, and the icons of its props.
 */
package com.raltedex.live.module.red_envelope.model;

import java.util.List;

/**
 * 礼物红包：一组礼物
 */
public class RedBagGiftModel
{
    private String id;
    /**
     * 价值的钻石数
     */
    private String diamonds;
    /**
     * 礼物数量的描述
     */
    private String num_str;
    private List<PropListBean> prop_list;

    public String getId()
    {
        return id;
    }

    public String getDiamonds()
    {
        return diamonds;
    }

    public String getNum_str()
    {
        return num_str;
    }

    public List<PropListBean> getProp_list()
    {
        return prop_list;
    }

    /**
     * Nested item that holds only the icon of one prop in the bundle.
     */
    public static class PropListBean
    {
        private String icon;

        public String getIcon()
        {
            return icon;
        }
    }
}
