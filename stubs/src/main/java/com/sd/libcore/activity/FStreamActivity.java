// Stand-in for the com.sd.libcore activity base: content under an optional title bar; the activity answers its streams by its tag and reports its events.
package com.sd.libcore.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sd.lib.eventact.ActivityEventManager;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public class FStreamActivity extends AppCompatActivity implements FStream, View.OnClickListener
{
    private final String mStreamTag = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    private final List<FControlView> mTouchViews = new ArrayList<>();
    private View mContentView;

    public Activity getActivity()
    {
        return this;
    }

    /**
     * The tag of this activity's streams: unique for each activity.
     */
    public String getStreamTag()
    {
        return mStreamTag;
    }

    /**
     * The stream interfaces this activity implements answer to proxies built with its stream tag.
     */
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return getStreamTag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // registered until the activity is destroyed
        FStreamManager.getInstance().bindStream(this, this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // key event observers of this activity come first
        return ActivityEventManager.getInstance().dispatchKeyEvent(this, event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityEventManager.getInstance().dispatchActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        final ViewGroup parent = findViewById(android.R.id.content);
        setContentView(LayoutInflater.from(this).inflate(layoutResID, parent, false));
    }

    /**
     * The view given here is the content; the title view from {@link #onCreateTitleView()} goes above it.
     */
    @Override
    public void setContentView(View view)
    {
        mContentView = view;
        View root = view;
        final View titleView = onCreateTitleView();
        if (titleView != null)
        {
            final LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            root = layout;
        }
        super.setContentView(root);
        onInitContentView(root);
    }

    /**
     * The view (or the root of the layout) given to setContentView.
     */
    public View getContentView()
    {
        return mContentView;
    }

    /**
     * A title view to show above the content, or null for none.
     */
    protected View onCreateTitleView()
    {
        return null;
    }

    /**
     * Called with the root of the window's content, title view included, once it is set.
     */
    protected void onInitContentView(View contentView)
    {
    }

    public void showProgressDialog(String text)
    {
    }

    public void dismissProgressDialog()
    {
    }

    @Override
    public void onClick(View v)
    {
    }

    public void addTouchView(FControlView view)
    {
        if (!mTouchViews.contains(view))
        {
            mTouchViews.add(view);
        }
    }

    public void removeTouchView(FControlView view)
    {
        mTouchViews.remove(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            for (FControlView view : new ArrayList<>(mTouchViews))
            {
                final Rect rect = new Rect();
                final boolean inView = view.isShown() && view.getGlobalVisibleRect(rect)
                        && rect.contains((int) ev.getRawX(), (int) ev.getRawY());
                if (view.onActivityTouch(inView))
                {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
