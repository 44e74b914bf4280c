/*
 * Handles red envelope messages for one room by listening through a room business bound to the
 * room stream tag. An envelope of time type other than 1 opens the grab dialog at once. An
 * envelope of type 1 instead gets a tag view that counts down the seconds left and, once the
 * countdown ends, opens the dialog on click. Subclasses decide where the tag goes through
 * attachDelayRedEnvelopeTagView. The business is started on attach to window, and both the
 * business and the timer are released on detach.
 */
package com.raltedex.module_live.room.module_red_envelope.bvc_control;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.sd.lib.im.msg.FIMMsg;

/**
 * 房间红包：收到红包消息，立即红包弹出抢红包窗口，限时红包显示倒计时标签，倒计时结束后点击抢
 */
public abstract class RoomRedEnvelopeControl extends BaseRoomControl
{
    /**
     * Created at field initialisation with the room stream tag. It only reports messages whose
     * data is a red envelope model, and it must be initialised through init before any arrive.
     */
    protected final BaseRoomBusiness mBusiness = new BaseRoomBusiness(getStreamTagRoom())
    {
        @Override
        protected void onReceiveMsg(FIMMsg msg)
        {
            super.onReceiveMsg(msg);
            if (msg.getData() instanceof LiveRoomRedEnvelopeModel)
            {
                onReceiveRedEnvelope((LiveRoomRedEnvelopeModel) msg.getData());
            }
        }
    };

    /**
     * Non-null only while a countdown is running. The tag's click handler checks it to decide
     * whether grabbing is allowed yet.
     */
    private CountDownTimer mTimer;

    public RoomRedEnvelopeControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mBusiness.onDestroy();
        cancelTimer();
    }

    private void onReceiveRedEnvelope(final LiveRoomRedEnvelopeModel model)
    {
        if (model.getRed_time_type() != 1)
        {
            RedEnvelopeDialog.showOpenView(getActivity(), model);
            return;
        }

        long leftSeconds;
        try
        {
            // Seconds left are the start time plus the allowed delay, minus the current time in
            // seconds. For example, a start of 1000, a delay of "60" and a current time of 1030
            // give 30. A delay string that cannot be parsed counts as no wait.
            leftSeconds = model.getRed_start_time() + Long.parseLong(model.getRed_left_time()) - System.currentTimeMillis() / 1000;
        } catch (NumberFormatException e)
        {
            leftSeconds = 0;
        }

        final TextView tagView = new TextView(getContext());
        tagView.setBackgroundColor(0xFFE53935);
        tagView.setTextColor(0xFFFFFFFF);
        tagView.setPadding(12, 6, 12, 6);
        tagView.setText("红包");
        tagView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // While the countdown runs, taps do nothing. After it ends, a tap removes the tag
                // and then opens the dialog.
                if (mTimer == null)
                {
                    attachDelayRedEnvelopeTagView(null);
                    RedEnvelopeDialog.showOpenView(getActivity(), model);
                }
            }
        });
        attachDelayRedEnvelopeTagView(tagView);

        // A newer envelope replaces any running countdown, so only one timer ever updates a tag.
        cancelTimer();
        // Negative results from late or stale envelopes are clamped to zero before being turned
        // into milliseconds, and the timer ticks every second.
        mTimer = new CountDownTimer(Math.max(0, leftSeconds) * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // The seconds are rounded up, so 4200 ms shows 5 and 4000 ms shows 4, which keeps
                // the label from reading 0 while time remains.
                tagView.setText("红包 " + (millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish()
            {
                // Clearing the timer here is what switches the tag's click from ignored to opening
                // the dialog.
                mTimer = null;
                tagView.setText("抢红包");
            }
        }.start();
    }

    private void cancelTimer()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 放置限时红包的标签，null表示去掉
     */
    protected abstract void attachDelayRedEnvelopeTagView(View view);
}
