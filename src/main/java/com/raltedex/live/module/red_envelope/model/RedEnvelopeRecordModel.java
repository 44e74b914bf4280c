/*
 * Response with one page of claim records for a red envelope. RedEnvelopeDialog shows the list
 * from page 1 and does not read has_next.
 */
package com.raltedex.live.module.red_envelope.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 红包领取记录
 */
public class RedEnvelopeRecordModel extends BaseResponse
{
    private List<RecordList> list;
    /**
     * Raw paging flag; there is no boolean helper, so callers compare the value themselves.
     */
    private int has_next;

    public List<RecordList> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }

    /**
     * One claimer: nickname, icon, and the diamonds and count values as strings.
     */
    public static class RecordList
    {
        private String nick_name;
        private String icon;
        private String diamonds;
        /**
         * 礼物红包领取到的数量
         */
        private String num;

        public String getNick_name()
        {
            return nick_name;
        }

        public String getIcon()
        {
            return icon;
        }

        public String getDiamonds()
        {
            return diamonds;
        }

        public String getNum()
        {
            return num;
        }
    }
}
