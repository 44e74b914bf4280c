/*
 * Holds one track's fields and derives its state from shared singletons. The local file comes from
 * MusicDownloadManager, keyed by audio_link, and the playing state comes from comparing that
 * file's path with FMediaPlayer's data path. Equality and hashing use audio_id when it is
 * non-empty and fall back to object identity otherwise.
 */
package com.raltedex.live.module_music.smv.model;

import android.text.TextUtils;

import com.raltedex.live.module_music.common.MusicDownloadManager;
import com.sd.lib.player.FMediaPlayer;

import java.io.File;

public class SmvMusicModel
{
    private String audio_id;
    private String audio_name;
    private String artist_name;
    private String audio_link;
    private int time_len;
    private String classified_id;

    public String getDownloadFilePath()
    {
        // audio_link is the key for the manager's file lookup, so two models with the same link
        // share one download.
        File file = MusicDownloadManager.getInstance().getMusicFile(audio_link);
        if (file == null)
        {
            // Returns null when the manager has no file for audio_link.
            return null;
        } else
        {
            return file.getAbsolutePath();
        }
    }

    public boolean hasDownload()
    {
        // A path that is empty counts as not downloaded, the same as a null path.
        return !TextUtils.isEmpty(getDownloadFilePath());
    }

    public boolean isDownloading()
    {
        return MusicDownloadManager.getInstance().isDownloading(audio_link);
    }

    public boolean isPlaying()
    {
        // A track with no local file can't be the one playing, because the player is matched by
        // file path.
        String downloadPath = getDownloadFilePath();
        if (TextUtils.isEmpty(downloadPath))
        {
            return false;
        }

        FMediaPlayer mediaPlayer = FMediaPlayer.getInstance();
        // Both checks are needed, because a paused player may still hold this path and a playing
        // one may hold another track's file.
        if (mediaPlayer.isPlaying() && TextUtils.equals(downloadPath, mediaPlayer.getDataPath()))
        {
            return true;
        } else
        {
            return false;
        }
    }

    public String getAudio_id()
    {
        return audio_id;
    }

    public void setAudio_id(String audio_id)
    {
        this.audio_id = audio_id;
    }

    public String getAudio_name()
    {
        return audio_name;
    }

    public void setAudio_name(String audio_name)
    {
        this.audio_name = audio_name;
    }

    public String getArtist_name()
    {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getAudio_link() {
        return audio_link;
    }

    public void setAudio_link(String audio_link) {
        this.audio_link = audio_link;
    }

    public int getTime_len() {
        return time_len;
    }

    public void setTime_len(int time_len) {
        this.time_len = time_len;
    }

    public String getClassified_id() {
        return classified_id;
    }

    public void setClassified_id(String classified_id) {
        this.classified_id = classified_id;
    }

    @Override
    public int hashCode()
    {
        // An empty id falls back to the identity hash, matching the identity fallback in equals,
        // so equal objects hash alike.
        if (TextUtils.isEmpty(audio_id))
        {
            return super.hashCode();
        } else
        {
            return audio_id.hashCode();
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Because of the getClass check, an instance of a subclass never equals a plain
        // SmvMusicModel.
        if (o == null || o.getClass() != this.getClass())
        {
            return false;
        } else
        {
            // For example, two models with an empty audio_id are equal only if they are the same
            // instance. Two models with audio_id "5" are equal whatever their other fields hold.
            if (TextUtils.isEmpty(audio_id))
            {
                return super.equals(o);
            } else
            {
                final SmvMusicModel item = (SmvMusicModel) o;
                return audio_id.equals(item.audio_id);
            }
        }
    }


}
