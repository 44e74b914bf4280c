/*
 * Carries the list of report reasons; each item's toString returns its name, so items can be
 * handed to a menu directly as their display text.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 举报类型列表
 */
public class SMVVideoReportTypeResponse extends BaseResponse
{
    /**
     * Null until the response fills it; the getter hands out this list itself, not a copy.
     */
    private List<ReportTypeModel> list;

    public List<ReportTypeModel> getList()
    {
        return list;
    }

    public static class ReportTypeModel
    {
        private String name;

        public String getName()
        {
            return name;
        }

        /**
         * 菜单显示的文字
         */
        @Override
        public String toString()
        {
            return name;
        }
    }
}
