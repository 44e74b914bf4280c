/*
 * Response for the gift envelope list request, adding a data block to the BaseResponse status. The
 * block holds the rule text, tab label and hint, a description, the gift options and the delay
 * options; RedBagGiftDialog reads explain, gift_list and red_left_time_list from it.
 */
package com.raltedex.live.module.red_envelope.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 红包礼物列表
 */
public class RedBagGiftListResponse extends BaseResponse
{
    /**
     * Null when the response carries no data block; the gift dialog checks this before binding
     * lists.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Static nested bean, so it is created without an outer response instance.
     */
    public static class DataBean
    {
        private String explain;//规则详情
        private String tab_name;//标签名称
        private String tab_msg;//标签提示
        private String desc;
        /**
         * Bound to the gift adapter, whose first item is selected by default.
         */
        private List<RedBagGiftModel> gift_list;//礼物数据
        /**
         * Bound to the delay picker; index 0 there counts as sending immediately.
         */
        private List<RedEnvelopeDelayModel> red_left_time_list;//延迟数据

        public String getExplain()
        {
            return explain;
        }

        public void setExplain(String explain)
        {
            this.explain = explain;
        }

        public String getTab_name()
        {
            return tab_name;
        }

        public void setTab_name(String tab_name)
        {
            this.tab_name = tab_name;
        }

        public String getTab_msg()
        {
            return tab_msg;
        }

        public void setTab_msg(String tab_msg)
        {
            this.tab_msg = tab_msg;
        }

        public String getDesc()
        {
            return desc;
        }

        public void setDesc(String desc)
        {
            this.desc = desc;
        }

        public List<RedBagGiftModel> getGift_list()
        {
            return gift_list;
        }

        public void setGift_list(List<RedBagGiftModel> gift_list)
        {
            this.gift_list = gift_list;
        }

        public List<RedEnvelopeDelayModel> getRed_left_time_list()
        {
            return red_left_time_list;
        }

        public void setRed_left_time_list(List<RedEnvelopeDelayModel> red_left_time_list)
        {
            this.red_left_time_list = red_left_time_list;
        }
    }
}
