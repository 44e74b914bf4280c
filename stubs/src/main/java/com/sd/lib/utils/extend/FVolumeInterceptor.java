// Stand-in for the com.sd.lib utils library: handles the volume keys for the music stream.
package com.sd.lib.utils.extend;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

public class FVolumeInterceptor
{
    private final AudioManager mAudioManager;
    private Callback mCallback;

    public FVolumeInterceptor(Context context)
    {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Consumes volume up/down: changes the music volume by one step and reports it.
     */
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        final int code = event.getKeyCode();
        if (code != KeyEvent.KEYCODE_VOLUME_UP && code != KeyEvent.KEYCODE_VOLUME_DOWN)
            return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && mAudioManager != null)
        {
            final int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            current = Math.max(0, Math.min(max, current + (code == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1)));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
            if (mCallback != null)
                mCallback.onVolumeChanged(max, current);
        }
        return true;
    }

    public interface Callback
    {
        void onVolumeChanged(int max, int current);
    }
}
