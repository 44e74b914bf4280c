/*
 * Carries a moment together with one page of its comments; MomentsData.fillData reads page to
 * decide whether to replace the comments or append them.
 */
package com.raltedex.live.module.moments.model;

/**
 * 动态详情：动态本身和第page页评论
 */
public class MomentsDetailDataModel extends MomentsData
{
    private int page;
    private int has_next; // 1评论还有下一页

    public int getPage()
    {
        return page;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
