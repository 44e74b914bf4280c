/*
 * Paged response model extending BasePageResponse that groups five lists for a room listing. They
 * are rooms in list, banners, recommended rooms, LiveCategoryModel entries and BigClassifyModel
 * entries. Each list is set and read on its own and stays null until its setter runs, so callers
 * must check each one before iterating.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.live.module_model.http.BasePageResponse;

import java.util.List;

public class LiveRoomListModel extends BasePageResponse
{
    private static final long serialVersionUID = 1L;
    private List<LiveRoomModel> list;

    private List<LiveBannerModel> banner;

    /**
     * Same element type as list but a separate reference, so setting one leaves the other
     * untouched.
     */
    private List<LiveRoomModel> recommend;

    private List<LiveCategoryModel> video_classified;

    private List<BigClassifyModel> big_classify;

    public List<LiveRoomModel> getList()
    {
        return list;
    }

    public void setList(List<LiveRoomModel> list)
    {
        this.list = list;
    }

    public List<LiveBannerModel> getBanner()
    {
        return banner;
    }

    public void setBanner(List<LiveBannerModel> banner)
    {
        this.banner = banner;
    }

    public List<LiveRoomModel> getRecommend()
    {
        return recommend;
    }

    public void setRecommend(List<LiveRoomModel> recommend)
    {
        this.recommend = recommend;
    }

    public List<LiveCategoryModel> getVideo_classified()
    {
        return video_classified;
    }

    public void setVideo_classified(List<LiveCategoryModel> video_classified)
    {
        this.video_classified = video_classified;
    }

    public List<BigClassifyModel> getBig_classify()
    {
        return big_classify;
    }

    public void setBig_classify(List<BigClassifyModel> big_classify)
    {
        this.big_classify = big_classify;
    }
}
