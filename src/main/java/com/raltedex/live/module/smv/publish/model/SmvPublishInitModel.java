/*
 * Response with what publishing needs up front: the upload signature, the comment permission
 * options, the share info and two flags.
 */
package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 发布短视频的初始化，sign是上传视频的签名
 */
public class SmvPublishInitModel extends BaseResponse
{
    private String sign;
    /**
     * 1显示商品入口
     */
    private int show_goods;
    private List<RestrictBean> comment_restrict_list;
    private SmvShareInfoModel share_info;
    /**
     * 1内容必填
     */
    private int is_need_content;

    public String getSign()
    {
        return sign;
    }

    /**
     * Raw flag; any value other than 1 leaves the goods entry hidden.
     */
    public int getShow_goods()
    {
        return show_goods;
    }

    public List<RestrictBean> getComment_restrict_list()
    {
        return comment_restrict_list;
    }

    public SmvShareInfoModel getShare_info()
    {
        return share_info;
    }

    /**
     * Raw flag; any value other than 1 means the content may be left empty.
     */
    public int getIs_need_content()
    {
        return is_need_content;
    }
}
