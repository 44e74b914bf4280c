/*
 * Describes a two-item level, ITEM_ALL and ITEM_FOLLOW, registered in onCreate; onCreateItem
 * leaves both items without child levels.
 */
package com.raltedex.live.module_visible_level;

import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.vlevel.FVisibleLevelItem;

public class LevelMoments extends FVisibleLevel
{
    public static final String ITEM_ALL = "ITEM_ALL";
    public static final String ITEM_FOLLOW = "ITEM_FOLLOW";

    @Override
    protected void onCreate()
    {
        initItems(
                ITEM_ALL,
                ITEM_FOLLOW
        );
    }

    @Override
    protected void onCreateItem(FVisibleLevelItem item)
    {

    }
}
