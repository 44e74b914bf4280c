/*
 * Defines the visibility level for the two pages under the small-video tab, registering the follow
 * and recommend items by their string keys when the level is created; items need no further setup.
 */
package com.raltedex.live.module_visible_level;

import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.vlevel.FVisibleLevelItem;

/**
 * 小视频页卡下的页面：关注、推荐
 */
public final class LevelHomeSmallVideo extends FVisibleLevel
{
    public static final String ITEM_FOLLOW = "ITEM_FOLLOW";
    public static final String ITEM_RECOMMEND = "ITEM_RECOMMEND";

    @Override
    protected void onCreate()
    {
        initItems(
                ITEM_FOLLOW,
                ITEM_RECOMMEND
        );
    }

    @Override
    protected void onCreateItem(FVisibleLevelItem item)
    {

    }
}
