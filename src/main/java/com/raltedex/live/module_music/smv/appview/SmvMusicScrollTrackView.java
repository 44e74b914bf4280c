/*
 * A start-time picker for a track. setData inflates a scrolling track view that loops across the
 * track's duration. Each change of start position updates the label, stores the time in
 * milliseconds as the label's tag, and seeks the shared media player to that point. getStartTime
 * reads that tag, and removeTrackView stops the track and resets the label to 0.
 */
package com.raltedex.live.module_music.smv.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.raltedex.live.module_music.view.ScrollTrackView;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.utils.FDateUtil;
import com.sd.libcore.view.FAppView;

public class SmvMusicScrollTrackView extends FAppView
{
    private FrameLayout fl_track_view;
    /**
     * Null until setData has run; it keeps the most recent track view so that it can be stopped.
     */
    private ScrollTrackView scroll_track;
    private TextView tv_start_time;

    public SmvMusicScrollTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.music_smv_view_music_scroll_track);
        initView();
    }

    private void initView() {
        fl_track_view = findViewById(R.id.fl_track_view);
        tv_start_time = findViewById(R.id.tv_start_time);
    }

    /**
     * 显示滚动条
     * @param simpleMusicModel
     */
    public void setData(SmvMusicModel simpleMusicModel) {
        // Stops and removes any earlier track first, so the listeners from two tracks never drive
        // the label at once.
        removeTrackView();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.music_smv_view_inflater_scrolltrack, (ViewGroup) findViewById(R.id.view_scroll_track));
        scroll_track = (ScrollTrackView) view;
        scroll_track.setLoopRun(true);
        // The duration is stored in seconds and converted to milliseconds for the track, for
        // example 30 becomes 30000.
        scroll_track.setDuration(simpleMusicModel.getTime_len() * 1000);
        scroll_track.startMove();
        scroll_track.setOnProgressRunListener(new ScrollTrackView.OnProgressRunListener() {
            @Override
            public void onTrackStartTimeChange(int startMillis) {
                final String time = FDateUtil.formatDuring2mmss(startMillis);
                // The tag holds the raw milliseconds, so getStartTime does not have to parse the
                // formatted text.
                tv_start_time.setTag(startMillis);
                tv_start_time.setText(time);
                // Moves the preview playback to the chosen point as the user scrolls.
                FMediaPlayer.getInstance().seekTo(startMillis);
            }

            @Override
            public void onTrackStart(int startMillis) {

            }

            @Override
            public void onTrackEnd() {

            }
        });
        fl_track_view.addView(view);
    }

    /**
     * 滚动的时间
     * @return
     */
    public int getStartTime() {
        // No tag means no start change has happened since the last reset, so playback starts at 0.
        if (tv_start_time.getTag() == null) {
            return 0;
        } else {
            return (int) tv_start_time.getTag();
        }
    }

    /**
     * 移除滚动条
     */
    public void removeTrackView() {
        if (scroll_track != null) {
            scroll_track.setOnProgressRunListener(null);
            scroll_track.stopMove();
        }
        fl_track_view.removeAllViews();
        // Clearing the tag makes getStartTime return 0 until the user scrolls the new track.
        tv_start_time.setTag(null);
        tv_start_time.setText("0");
    }
}
