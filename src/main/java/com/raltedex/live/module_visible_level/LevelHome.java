/*
 * Describes the top level of a visible-level tree. onCreate registers the eleven item names
 * declared below, and onCreateItem gives ITEM_HOME and ITEM_SMALL_VIDEO a child level fetched with
 * FVisibleLevel.get, so those two items lead to LevelHomeHome and LevelHomeSmallVideo.
 */
package com.raltedex.live.module_visible_level;

import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.vlevel.FVisibleLevelItem;

public final class LevelHome extends FVisibleLevel
{
    public static final String ITEM_HOME = "ITEM_HOME";
    public static final String ITEM_SMALL_VIDEO = "ITEM_SMALL_VIDEO";
    public static final String ITEM_SHOP = "ITEM_SHOP";
    public static final String ITEM_MESSAGE = "ITEM_MESSAGE";
    public static final String ITEM_SOCIETY = "ITEM_SOCIETY";
    public static final String ITEM_RANK = "ITEM_RANK";
    public static final String ITEM_FIND = "ITEM_FIND";
    public static final String ITEM_MOMENTS = "ITEM_MOMENTS";
    public static final String ITEM_ME = "ITEM_ME";
    /**
     * Same string value as ITEM_FOLLOW in LevelHomeHome and LevelMoments; only the owning class
     * tells these constants apart in code.
     */
    public static final String ITEM_FOLLOW = "ITEM_FOLLOW";
    public static final String ITEM_WBE_VIEW = "ITEM_WBE_VIEW";

    @Override
    protected void onCreate()
    {
        initItems(
                ITEM_HOME,
                ITEM_SMALL_VIDEO,
                ITEM_SHOP,
                ITEM_MESSAGE,
                ITEM_SOCIETY,
                ITEM_RANK,
                ITEM_FIND,
                ITEM_MOMENTS,
                ITEM_ME,
                ITEM_FOLLOW,
                ITEM_WBE_VIEW
        );
    }

    @Override
    protected void onCreateItem(FVisibleLevelItem item)
    {
        // Matching is by string value, and every item other than these two is left without a child
        // level.
        if (ITEM_HOME.equals(item.getName()))
        {
            item.setChildLevel(FVisibleLevel.get(LevelHomeHome.class));
        } else if (ITEM_SMALL_VIDEO.equals(item.getName()))
        {
            item.setChildLevel(FVisibleLevel.get(LevelHomeSmallVideo.class));
        }
    }
}
