package com.raltedex.live.model;

/**
 * 首页的大分类
 */
public class BigClassifyModel
{
}
