/*
 * Home category entry that reuses the banner model and its click handling.
 */
package com.raltedex.live.model;

/**
 * 首页的大分类：图标和名称，点击和轮播图一样按type处理
 */
public class BigClassifyModel extends LiveBannerModel
{
    private static final long serialVersionUID = 1L;
}
