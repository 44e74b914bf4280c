// Stand-in for the com.sd.libcore view bases: a view that follows its activity's lifecycle and touches.
package com.sd.libcore.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.sd.libcore.activity.FStreamActivity;

public class FControlView extends FViewGroup
{
    private boolean mListenActivityTouchEvent;

    public FControlView(Context context)
    {
        super(context);
    }

    public FControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The tag of this view's streams: unique for each view.
     */
    public String getStreamTagView()
    {
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    public void showProgressDialog(String text)
    {
        final Activity activity = getActivity();
        if (activity instanceof FStreamActivity)
        {
            ((FStreamActivity) activity).showProgressDialog(text);
        }
    }

    public void dismissProgressDialog()
    {
        final Activity activity = getActivity();
        if (activity instanceof FStreamActivity)
        {
            ((FStreamActivity) activity).dismissProgressDialog();
        }
    }

    /**
     * With true, {@link #onActivityTouch(boolean)} is told of each touch that goes down in the activity.
     */
    public void setListenActivityTouchEvent(boolean listen)
    {
        mListenActivityTouchEvent = listen;
        updateTouchRegistration();
    }

    /**
     * @param inView whether the touch went down inside this view
     * @return true to consume the touch
     */
    public boolean onActivityTouch(boolean inView)
    {
        return false;
    }

    public void onActivityResumed(Activity activity)
    {
    }

    public void onActivityPaused(Activity activity)
    {
    }

    public void onActivityStopped(Activity activity)
    {
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        final Context app = getContext().getApplicationContext();
        if (app instanceof Application)
        {
            ((Application) app).registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
        updateTouchRegistration();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        final Context app = getContext().getApplicationContext();
        if (app instanceof Application)
        {
            ((Application) app).unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
        updateTouchRegistration();
    }

    private void updateTouchRegistration()
    {
        final Activity activity = getActivity();
        if (activity instanceof FStreamActivity)
        {
            if (mListenActivityTouchEvent && isAttachedToWindow())
            {
                ((FStreamActivity) activity).addTouchView(this);
            } else
            {
                ((FStreamActivity) activity).removeTouchView(this);
            }
        }
    }

    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
            if (activity == getActivity())
            {
                FControlView.this.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
            if (activity == getActivity())
            {
                FControlView.this.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
            if (activity == getActivity())
            {
                FControlView.this.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
        }
    };
}
