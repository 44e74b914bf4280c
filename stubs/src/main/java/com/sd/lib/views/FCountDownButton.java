// Stand-in for the com.sd.lib views library: a button that counts down seconds after it was used.
package com.sd.lib.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class FCountDownButton extends TextView
{
    private Callback mCallback;
    private CountDownTimer mTimer;
    private CharSequence mDefaultText;

    public FCountDownButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mTimer == null && mCallback != null)
                {
                    mCallback.onClick(FCountDownButton.this);
                }
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Disables the button and shows the seconds left until the time is up.
     */
    public void startTimer(long millis)
    {
        stopTimer();
        if (mDefaultText == null)
        {
            mDefaultText = getText();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(millis, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish()
            {
                mTimer = null;
                final String text = mDefaultText == null ? "" : mDefaultText.toString();
                if (mCallback != null)
                {
                    mCallback.onFinish(text, FCountDownButton.this);
                } else
                {
                    setText(text);
                    setEnabled(true);
                }
            }
        };
        mTimer.start();
    }

    /**
     * Ends a running countdown and restores the button.
     */
    public void stopTimer()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
            setText(mDefaultText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        stopTimer();
    }

    public abstract static class Callback
    {
        /**
         * The button was clicked while no countdown runs.
         */
        public abstract void onClick(FCountDownButton button);

        /**
         * The countdown ended; shows the text and enables the button.
         */
        public void onFinish(String text, FCountDownButton button)
        {
            button.setText(text);
            button.setEnabled(true);
        }
    }
}
