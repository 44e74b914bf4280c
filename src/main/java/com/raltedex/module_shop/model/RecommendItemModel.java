package com.raltedex.module_shop.model;

/**
 * 推荐的商品
 */
public class RecommendItemModel
{
}
