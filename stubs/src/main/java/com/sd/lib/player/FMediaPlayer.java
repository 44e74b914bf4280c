// Stand-in for the com.sd.lib player library: one shared android.media.MediaPlayer with states.
package com.sd.lib.player;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class FMediaPlayer
{
    public enum State
    {
        Idle,
        Initialized,
        Preparing,
        Prepared,
        Playing,
        Paused,
        Completed,
        Stopped,
        Released,
        Error
    }

    private static FMediaPlayer sInstance;

    private MediaPlayer mPlayer;
    private State mState = State.Released;
    private String mDataPath;
    private boolean mStartAfterPrepared;
    private final List<OnStateChangeCallback> mCallbacks = new ArrayList<>();

    private FMediaPlayer()
    {
    }

    public static synchronized FMediaPlayer getInstance()
    {
        if (sInstance == null)
            sInstance = new FMediaPlayer();
        return sInstance;
    }

    /**
     * Creates the underlying player if there is none (also after {@link #release()}).
     */
    public void init()
    {
        if (mPlayer != null)
            return;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp ->
        {
            setState(State.Prepared);
            if (mStartAfterPrepared)
            {
                mStartAfterPrepared = false;
                start();
            }
        });
        mPlayer.setOnCompletionListener(mp -> setState(State.Completed));
        mPlayer.setOnErrorListener((mp, what, extra) ->
        {
            setState(State.Error);
            return true;
        });
        setState(State.Idle);
    }

    public String getDataPath()
    {
        return mDataPath;
    }

    /**
     * Resets the player and sets the file path or url to play.
     */
    public void setDataPath(String path)
    {
        init();
        reset();
        mDataPath = path;
        if (path == null)
            return;
        try
        {
            mPlayer.setDataSource(path);
            setState(State.Initialized);
        } catch (Exception e)
        {
            setState(State.Error);
        }
    }

    public boolean isPlaying()
    {
        return mState == State.Playing;
    }

    /**
     * Plays (preparing first when needed) or resumes.
     */
    public void start()
    {
        switch (mState)
        {
            case Initialized:
            case Stopped:
                mStartAfterPrepared = true;
                setState(State.Preparing);
                mPlayer.prepareAsync();
                break;
            case Preparing:
                mStartAfterPrepared = true;
                break;
            case Prepared:
            case Paused:
            case Completed:
                mPlayer.start();
                setState(State.Playing);
                break;
            default:
                break;
        }
    }

    public void pause()
    {
        if (mState == State.Playing)
        {
            mPlayer.pause();
            setState(State.Paused);
        }
    }

    public void stop()
    {
        mStartAfterPrepared = false;
        if (mState == State.Prepared || mState == State.Playing || mState == State.Paused || mState == State.Completed)
        {
            mPlayer.stop();
            setState(State.Stopped);
        }
    }

    /**
     * Stops when playing, else starts.
     */
    public void performPlayStop()
    {
        if (isPlaying())
            stop();
        else
            start();
    }

    public void seekTo(int millis)
    {
        if (mState == State.Prepared || mState == State.Playing || mState == State.Paused || mState == State.Completed)
            mPlayer.seekTo(millis);
    }

    public void reset()
    {
        mStartAfterPrepared = false;
        mDataPath = null;
        if (mPlayer != null)
        {
            mPlayer.reset();
            setState(State.Idle);
        }
    }

    public void release()
    {
        mStartAfterPrepared = false;
        mDataPath = null;
        if (mPlayer != null)
        {
            mPlayer.release();
            mPlayer = null;
            setState(State.Released);
        }
    }

    public void addOnStateChangeCallback(OnStateChangeCallback callback)
    {
        if (callback != null && !mCallbacks.contains(callback))
            mCallbacks.add(callback);
    }

    public void removeOnStateChangeCallback(OnStateChangeCallback callback)
    {
        mCallbacks.remove(callback);
    }

    private void setState(State state)
    {
        final State old = mState;
        if (old == state)
            return;
        mState = state;
        for (OnStateChangeCallback item : new ArrayList<>(mCallbacks))
            item.onStateChanged(this, old, state);
    }

    public interface OnStateChangeCallback
    {
        void onStateChanged(FMediaPlayer player, State oldState, State newState);
    }
}
