/*
 * Reply to the category request: BaseResponse plus a list of MusicCategoryModel entries.
 */
package com.raltedex.live.module_music.smv.model;

import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_music.model.MusicCategoryModel;

import java.util.List;

public class SmvMusicCategoryResponse extends BaseResponse
{

    /**
     * Stays null until it is set, and the getter hands back the same list without copying it.
     */
    private List<MusicCategoryModel> music_classified;


    public List<MusicCategoryModel> getMusic_classified()
    {
        return music_classified;
    }

    public void setMusic_classified(List<MusicCategoryModel> music_classified)
    {
        this.music_classified = music_classified;
    }


}
