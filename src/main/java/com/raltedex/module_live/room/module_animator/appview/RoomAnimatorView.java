/*
 * The base class for room animation views. It runs a State machine, logs each state change and
 * each window attach and detach, and detaches itself once the state reaches Complete. startPlay is
 * final and decides from the state. A failed prepare goes straight to Complete, a successful
 * prepare runs the subclass's startPlayImpl, and any other state ignores the call.
 */
package com.raltedex.module_live.room.module_animator.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.log.RoomAnimatorLogger;
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.libcore.view.FViewGroup;

public abstract class RoomAnimatorView extends FViewGroup implements AnimatorView
{
    private State mState = State.Idle;

    public RoomAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public State getState()
    {
        return mState;
    }

    /**
     * Setting the current state again does nothing, so onStateChanged runs once for each real
     * transition.
     */
    public final void setState(State state)
    {
        if (mState != state)
        {
            mState = state;
            FLogger.get(RoomAnimatorLogger.class).info("RoomAnimatorView setState" + new FLogBuilder()
                    .pair("state", state)
                    .instance(this));
            onStateChanged();
        }
    }

    protected void onStateChanged()
    {
        if (mState == State.Complete)
        {
            final Activity activity = getActivity();
            // Detaching is skipped only while the activity is finishing; a null activity still
            // detaches. The detach is posted, so it runs on a later message-loop pass, not inside
            // the setState call.
            if (activity == null || !activity.isFinishing())
            {
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        detach();
                    }
                });
            }
        }
    }

    protected abstract void startPlayImpl();

    @Override
    public final void startPlay()
    {
        // Idle, Preparing, Playing and Complete are all ignored here, so calling startPlay before
        // prepare has finished has no effect.
        if (mState == State.PrepareFailed)
        {
            setState(State.Complete);
        } else if (mState == State.PrepareSuccess)
        {
            startPlayImpl();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        FLogger.get(RoomAnimatorLogger.class).info("RoomAnimatorView onAttachedToWindow" + new FLogBuilder()
                .instance(this)
        );
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FLogger.get(RoomAnimatorLogger.class).info("RoomAnimatorView onDetachedFromWindow" + new FLogBuilder()
                .instance(this)
        );
    }
}
