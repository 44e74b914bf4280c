/*
 * Builds POST requests for the music backend. Each static method fills a PostRequest's params with
 * ctl "music", itype "xr" and an act, adds its own fields, and executes it with the caller's
 * callback, returning the RequestHandler. The category, list and search calls all send act
 * "music_list" and differ only in their extra params (none, classified_id, keyword), so the server
 * tells them apart by which fields are present.
 */
package com.raltedex.live.module_music.smv.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_music.smv.model.SmvMusicCategoryResponse;
import com.raltedex.live.module_music.smv.model.SmvMusicListResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class SmvMusicInterface
{
    /**
     * Sends no classified_id, keyword or page. The reply is parsed as SmvMusicCategoryResponse,
     * not as a track list.
     */
    public static RequestHandler requestMusicCategory(AppRequestCallback<SmvMusicCategoryResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "music_list")
                .put("itype", "xr");
        return request.execute(callback);
    }


    /**
     * The page is sent as given. A list request carries classified_id but no keyword, the reverse
     * of requestSearchMusic.
     */
    public static RequestHandler requestMusicList(String class_id, int page, AppRequestCallback<SmvMusicListResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "music_list")
                .put("itype", "xr")
                .put("classified_id", class_id)
                .put("page", page);
        return request.execute(callback);
    }


    /**
     * This is the only call that uses act "add_music", and its callback gets a plain BaseResponse.
     */
    public static RequestHandler requestAddMusic(String audio_id, AppRequestCallback<BaseResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "add_music")
                .put("itype", "xr")
                .put("audio_id", audio_id);
        return request.execute(callback);
    }

    public static RequestHandler requestSearchMusic(String key, int page, AppRequestCallback<SmvMusicListResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "music_list")
                .put("itype", "xr")
                .put("keyword", key)
                .put("page", page);
        return request.execute(callback);
    }

}
