/*
 * Defines the string tags that identify which home list a room binding belongs to; the preview
 * manager only acts on HOME_LIVE.
 */
package com.raltedex.module_main.room;

public class RoomPreviewTag
{
    public static final String HOME_FOLLOW = "home_follow";
    public static final String HOME_NEARBY = "home_nearby";
    public static final String HOME_HOT = "home_hot";
    public static final String HOME_RECOMMEND = "home_recommend";
    public static final String HOME_LIVE = "home_live";
}
