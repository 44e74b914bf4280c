// Stand-in for Tencent's LiteAV audio effects (the real ones need Android-only native code): nothing is heard. A
// music that starts reports its start, progress each half second while playing, and its end when its length (read
// from the file's metadata, when known) has played. Callbacks run on the main thread.
package com.tencent.liteav.audio;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager
{
    private static final long PROGRESS_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Music> mMusics = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> mObservers = new HashMap<>();
    private int mVoiceCaptureVolume = 100;

    public interface TXMusicPlayObserver
    {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public static class AudioMusicParam
    {
        public int id;
        public String path;
        public boolean publish;

        public AudioMusicParam(int id, String path)
        {
            this.id = id;
            this.path = path;
        }
    }

    private class Music implements Runnable
    {
        final int id;
        final long duration;
        long position;
        long playStart;
        boolean playing;
        int playoutVolume = 100;
        int publishVolume = 100;

        Music(int id, long duration)
        {
            this.id = id;
            this.duration = duration;
        }

        long position()
        {
            final long value = playing ? position + SystemClock.uptimeMillis() - playStart : position;
            return duration > 0 ? Math.min(duration, value) : value;
        }

        void play()
        {
            playing = true;
            playStart = SystemClock.uptimeMillis();
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }

        void pause()
        {
            position = position();
            playing = false;
            mHandler.removeCallbacks(this);
        }

        @Override
        public void run()
        {
            final long position = position();
            final TXMusicPlayObserver observer = mObservers.get(id);
            if (observer != null)
                observer.onPlayProgress(id, position, duration);
            if (duration > 0 && position >= duration)
            {
                mMusics.remove(id);
                if (observer != null)
                    observer.onComplete(id, 0);
            } else if (playing)
            {
                mHandler.postDelayed(this, duration > 0 ? Math.max(1, Math.min(PROGRESS_INTERVAL, duration - position)) : PROGRESS_INTERVAL);
            }
        }
    }

    public void setMusicObserver(int id, TXMusicPlayObserver observer)
    {
        if (observer == null)
            mObservers.remove(id);
        else
            mObservers.put(id, observer);
    }

    /**
     * @return the length in milliseconds, 0 when unknown
     */
    public long getMusicDurationInMS(String path)
    {
        if (path == null || !new File(path).isFile())
            return 0;
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            retriever.setDataSource(path);
            final String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e)
        {
            return 0;
        } finally
        {
            try
            {
                retriever.release();
            } catch (Exception ignored)
            {
            }
        }
    }

    /**
     * @return false when the file is missing
     */
    public boolean startPlayMusic(AudioMusicParam param)
    {
        if (param == null || param.path == null || !new File(param.path).isFile())
            return false;
        stopPlayMusic(param.id);
        // The publish flag is ignored here, whereas the real SDK sends the music to remote users
        // when it is set.
        final Music music = new Music(param.id, getMusicDurationInMS(param.path));
        mMusics.put(param.id, music);
        music.play();
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final TXMusicPlayObserver observer = mObservers.get(music.id);
                if (observer != null && mMusics.get(music.id) == music)
                    observer.onStart(music.id, 0);
            }
        });
        return true;
    }

    public void pausePlayMusic(int id)
    {
        final Music music = mMusics.get(id);
        if (music != null)
            music.pause();
    }

    public void resumePlayMusic(int id)
    {
        final Music music = mMusics.get(id);
        if (music != null && !music.playing)
            music.play();
    }

    public void stopPlayMusic(int id)
    {
        final Music music = mMusics.remove(id);
        if (music != null)
            music.pause();
    }

    public void seekMusicToPosInMS(int id, int position)
    {
        final Music music = mMusics.get(id);
        if (music == null)
            return;
        music.position = Math.max(0, position);
        music.playStart = SystemClock.uptimeMillis();
    }

    public void setMusicPlayoutVolume(int id, int volume)
    {
        final Music music = mMusics.get(id);
        if (music != null)
            music.playoutVolume = volume;
    }

    public void setMusicPublishVolume(int id, int volume)
    {
        final Music music = mMusics.get(id);
        // The publish volume is only kept here, whereas the real SDK changes how loud the music is
        // for remote users.
        if (music != null)
            music.publishVolume = volume;
    }

    public void setVoiceCaptureVolume(int volume)
    {
        // The microphone volume is only stored here, whereas the real SDK scales the captured
        // voice.
        mVoiceCaptureVolume = volume;
    }
}
