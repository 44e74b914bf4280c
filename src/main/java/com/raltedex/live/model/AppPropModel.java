/*
 * Response model extending BaseResponse that holds a list of GiftTabModel groups, plus an int bag
 * flag and a minimum and maximum graffiti count. Each group has a name, a message and its own
 * LiveGiftModel list. Callers reach the groups through getGiftTab, then walk each group's
 * getGift_list.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

//直播间礼物列表
public class AppPropModel extends BaseResponse {

    private List<GiftTabModel> data;
    private int is_bag_open;// 是否开启了背包 0:没开启 1:开启
    //涂鸦礼物最小数量
    private int min_graffiti_num;
    //涂鸦礼物最大数量
    private int max_graffiti_num;

    public int getIs_bag_open() {
        return is_bag_open;
    }

    public void setIs_bag_open(int is_bag_open) {
        this.is_bag_open = is_bag_open;
    }

    /**
     * The accessors for field data are named getGiftTab and setGiftTab, so callers reach the list
     * under that name rather than data.
     */
    public List<GiftTabModel> getGiftTab() {
        return data;
    }

    public void setGiftTab(List<GiftTabModel> data) {
        this.data = data;
    }

    public int getMin_graffiti_num() {
        return min_graffiti_num;
    }

    public void setMin_graffiti_num(int min_graffiti_num) {
        this.min_graffiti_num = min_graffiti_num;
    }

    public int getMax_graffiti_num() {
        // A stored value of zero or below is replaced by 140 and written back to the field. So 0
        // or -3 reads as 140 and stays 140 until setMax_graffiti_num runs, while 200 comes back
        // unchanged. The minimum has no such default and can read as 0.
        if (this.max_graffiti_num<=0){
            this.max_graffiti_num = 140;
        }
        return max_graffiti_num;
    }

    public void setMax_graffiti_num(int max_graffiti_num) {
        this.max_graffiti_num = max_graffiti_num;
    }

    /**
     * 礼物的类型
     */
    public static class GiftTabModel {
        private String tab_name;// 一个礼物类型的名字
        private String tab_msg;// 一个礼物类型里面的温馨提示
        private List<LiveGiftModel> gift_list;// 礼物列表

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public String getTab_msg() {
            return tab_msg;
        }

        public void setTab_msg(String tab_msg) {
            this.tab_msg = tab_msg;
        }

        public List<LiveGiftModel> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<LiveGiftModel> gift_list) {
            this.gift_list = gift_list;
        }

    }

}
