/*
 * A music category id and title, both kept as strings, with getters only.
 */
package com.raltedex.live.module_music.model;

/**
 * 音乐分类
 */
public class MusicCategoryModel
{
    private String classified_id;
    private String title;

    public String getClassified_id()
    {
        return classified_id;
    }

    public String getTitle()
    {
        return title;
    }
}
