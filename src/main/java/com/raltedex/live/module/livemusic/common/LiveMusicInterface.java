/*
 * Static helpers for the live-music server calls. Each one builds a PostRequest whose params carry
 * ctl set to music and an act naming the operation, adds that operation's own fields, and executes
 * it with the given callback, which receives the typed response. Only the search call returns the
 * RequestHandler from execute; the others discard it.
 */
package com.raltedex.live.module.livemusic.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_downurlResponse;
import com.raltedex.live.module.livemusic.model.Music_searchResponse;
import com.raltedex.live.module.livemusic.model.Music_user_musicResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class LiveMusicInterface
{
    /**
     * 搜索音乐
     *
     * @param keyword
     * @param page
     * @param requestCallback
     */
    public static RequestHandler requestMusic_search(String keyword, int page, AppRequestCallback<Music_searchResponse> requestCallback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "search")
                .put("keyword", keyword)
                .put("p", page);
        return request.execute(requestCallback);
    }

    /**
     * 我保存的音乐
     *
     * @param page            页数
     * @param requestCallback
     */
    public static void requestMusic_user_music(int page, AppRequestCallback<Music_user_musicResponse> requestCallback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "user_music")
                .put("p", page);
        // The handler returned by execute is dropped, so callers of this method cannot hold on to
        // the request.
        request.execute(requestCallback);
    }

    /**
     * 获取保存的音乐下载连接
     *
     * @param id              音乐id
     * @param requestCallback
     */
    public static void requestMusic_downurl(String id, AppRequestCallback<Music_downurlResponse> requestCallback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "downurl")
                .put("audio_id", id);
        request.execute(requestCallback);
    }

    /**
     * 删除保存的音乐
     *
     * @param id              音乐id
     * @param requestCallback
     */
    public static void requestMusic_del_music(String id, AppRequestCallback<BaseResponse> requestCallback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "del_music")
                .put("audio_id", id);
        request.execute(requestCallback);
    }

    /**
     * 保存音乐到服务端
     *
     * @param model
     * @param requestCallback
     */
    public static void requestMusic_add_music(MusicModel model, AppRequestCallback<BaseResponse> requestCallback)
    {
        // All seven values are read from the model before the request is built. model must not be
        // null, since its getters are called without a check.
        final String id = model.getAudio_id();
        final String name = model.getAudio_name();
        final String link = model.getAudio_link();
        final String lrcLink = model.getLrc_link();
        final String lrcContent = model.getLrc_content();
        final String singer = model.getArtist_name();
        final long timeLen = model.getTime_len();

        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "music")
                .put("act", "add_music")
                .put("audio_id", id)
                .put("audio_name", name)
                .put("audio_link", link)
                .put("lrc_link", lrcLink)
                .put("lrc_content", lrcContent)
                .put("artist_name", singer)
                .put("time_len", timeLen);
        request.execute(requestCallback);
    }
}
