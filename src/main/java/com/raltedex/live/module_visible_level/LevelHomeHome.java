/*
 * Describes the level reached through LevelHome.ITEM_HOME. onCreate registers the item names
 * passed to initItems, and onCreateItem does nothing, so none of these items gets a child level of
 * its own.
 */
package com.raltedex.live.module_visible_level;

import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.vlevel.FVisibleLevelItem;

public final class LevelHomeHome extends FVisibleLevel
{
    public static final String ITEM_NEARBY = "ITEM_NEARBY";
    public static final String ITEM_LIVE = "ITEM_LIVE";
    public static final String ITEM_RECOMMEND = "ITEM_RECOMMEND";
    public static final String ITEM_FOLLOW = "ITEM_FOLLOW";
    public static final String ITEM_HOT = "ITEM_HOT";
    public static final String ITEM_PARTY = "ITEM_PARTY";

    @Override
    protected void onCreate()
    {
        initItems(
                ITEM_NEARBY,
                ITEM_LIVE,
                ITEM_RECOMMEND,
                ITEM_HOT,
                ITEM_PARTY
        );
    }

    @Override
    protected void onCreateItem(FVisibleLevelItem item)
    {

    }
}
