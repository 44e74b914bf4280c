/*
 * Holds the other host's play item; getPlayItem and getPlay_rtmp_acc return null until those
 * fields are set.
 */
package com.raltedex.module_live_pk.model;

/**
 * PK连麦信息（数据消息data_type=2）：对方主播的播放地址
 */
public class PKParamsModel
{
    private Item play_item;

    public Item getPlayItem()
    {
        return play_item;
    }

    public static class Item
    {
        /**
         * 加速播放地址
         */
        private String play_rtmp_acc;

        public String getPlay_rtmp_acc()
        {
            return play_rtmp_acc;
        }
    }
}
