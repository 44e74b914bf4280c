/*
 * Side bar shown once the user is on a seat, with two text buttons that toggle the microphone and
 * the sound. The owner calls setStatus to show the starting state and setForceDisableMic whenever
 * a forced mute changes. Clicks go through ToggleCallback, and the state it returns becomes the
 * new button label. While the mute is forced, the mic label reads as banned whatever the caller's
 * own mic state, and mic clicks do nothing.
 */
package com.raltedex.module_live_party.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.libcore.view.FViewGroup;

/**
 * 上麦后的侧边栏：麦克风和声音开关，被强制禁麦时麦克风不能打开
 */
public class RoomPartySideBarView extends FViewGroup
{
    private final TextView tv_mic;
    private final TextView tv_audio;

    private ToggleCallback mToggleCallback;
    /**
     * Set only by setForceDisableMic; showMic checks it before the caller's mic state, so it
     * overrides that state until it is cleared.
     */
    private boolean mForceDisableMic;

    public RoomPartySideBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.party_view_side_bar);
        tv_mic = findViewById(R.id.tv_mic);
        tv_audio = findViewById(R.id.tv_audio);
        tv_mic.setOnClickListener(this);
        tv_audio.setOnClickListener(this);
    }

    public void setToggleCallback(ToggleCallback callback)
    {
        mToggleCallback = callback;
    }

    public void setStatus(boolean audioEnable, boolean micEnable)
    {
        showAudio(audioEnable);
        showMic(micEnable);
    }

    /**
     * @param disable   是否被强制禁麦
     * @param micEnable 自己设置的麦克风状态
     */
    public void setForceDisableMic(boolean disable, boolean micEnable)
    {
        mForceDisableMic = disable;
        // Redraws the mic label at once, so a change to the forced flag shows without waiting for
        // a click.
        showMic(micEnable);
    }

    private void showMic(boolean micEnable)
    {
        if (mForceDisableMic)
        {
            tv_mic.setText("已被禁麦");
        } else
        {
            tv_mic.setText(micEnable ? "闭麦" : "开麦");
        }
    }

    private void showAudio(boolean audioEnable)
    {
        tv_audio.setText(audioEnable ? "静音" : "打开声音");
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Clicks made before setToggleCallback are ignored for both buttons.
        if (mToggleCallback == null)
        {
            return;
        }
        if (v == tv_mic)
        {
            // A forced mute blocks the mic toggle entirely, so the callback is never asked to
            // switch the mic while the user is banned.
            if (!mForceDisableMic)
            {
                showMic(mToggleCallback.toggleMic());
            }
        } else if (v == tv_audio)
        {
            showAudio(mToggleCallback.toggleAudio());
        }
    }

    public interface ToggleCallback
    {
        /**
         * 返回切换后声音是否打开
         */
        boolean toggleAudio();

        /**
         * 返回切换后麦克风是否打开
         */
        boolean toggleMic();
    }
}
