// Stand-in for the com.sd.lib pulltorefresh library: wraps one content view with a pull-down header and a pull-up footer.
package com.sd.lib.pulltorefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FPullToRefreshView extends FrameLayout implements PullToRefreshView
{
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_HEADER = 1;
    private static final int STATE_PULL_FOOTER = 2;
    private static final int STATE_REFRESHING_HEADER = 3;
    private static final int STATE_REFRESHING_FOOTER = 4;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mLoadingHeight;
    private final int mTouchSlop;

    private Mode mMode = Mode.PULL_BOTH;
    private OnRefreshCallback mOnRefreshCallback;
    private PullCondition mPullCondition;
    private int mState = STATE_IDLE;
    private float mDownY;
    private float mOffset;

    public FPullToRefreshView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mLoadingHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = newLoadingView(context, Gravity.TOP);
        mFooterView = newLoadingView(context, Gravity.BOTTOM);
        updateViews();
    }

    private TextView newLoadingView(Context context, int gravity)
    {
        final TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight, gravity));
        return view;
    }

    /**
     * The child from the layout (or added later) that is pulled.
     */
    private View getContentView()
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView)
            {
                return child;
            }
        }
        return null;
    }

    @Override
    public void setMode(Mode mode)
    {
        if (mode != null)
        {
            mMode = mode;
        }
    }

    @Override
    public void setOnRefreshCallback(OnRefreshCallback callback)
    {
        mOnRefreshCallback = callback;
    }

    @Override
    public void setPullCondition(PullCondition condition)
    {
        mPullCondition = condition;
    }

    /**
     * Shows the header as refreshing; the callback is told right after, on the main thread.
     */
    @Override
    public void startRefreshingFromHeader()
    {
        if (isRefreshing())
        {
            return;
        }
        setState(STATE_REFRESHING_HEADER, mLoadingHeight);
        removeCallbacks(mNotifyHeader);
        post(mNotifyHeader);
    }

    private void startRefreshingFromFooter()
    {
        setState(STATE_REFRESHING_FOOTER, -mLoadingHeight);
        removeCallbacks(mNotifyFooter);
        post(mNotifyFooter);
    }

    @Override
    public void stopRefreshing()
    {
        removeCallbacks(mNotifyHeader);
        removeCallbacks(mNotifyFooter);
        setState(STATE_IDLE, 0);
    }

    @Override
    public boolean isRefreshing()
    {
        return mState == STATE_REFRESHING_HEADER || mState == STATE_REFRESHING_FOOTER;
    }

    private final Runnable mNotifyHeader = new Runnable()
    {
        @Override
        public void run()
        {
            if (mState == STATE_REFRESHING_HEADER && mOnRefreshCallback != null)
            {
                mOnRefreshCallback.onRefreshingFromHeader(FPullToRefreshView.this);
            }
        }
    };

    private final Runnable mNotifyFooter = new Runnable()
    {
        @Override
        public void run()
        {
            if (mState == STATE_REFRESHING_FOOTER && mOnRefreshCallback != null)
            {
                mOnRefreshCallback.onRefreshingFromFooter(FPullToRefreshView.this);
            }
        }
    };

    private void setState(int state, float offset)
    {
        mState = state;
        mOffset = offset;
        updateViews();
    }

    private void updateViews()
    {
        final boolean overHeader = mOffset >= mLoadingHeight;
        final boolean overFooter = -mOffset >= mLoadingHeight;
        mHeaderView.setText(mState == STATE_REFRESHING_HEADER ? "正在刷新..." : overHeader ? "松开刷新" : "下拉刷新");
        mFooterView.setText(mState == STATE_REFRESHING_FOOTER ? "正在加载..." : overFooter ? "松开加载" : "上拉加载");
        mHeaderView.setTranslationY(mOffset - mLoadingHeight);
        mFooterView.setTranslationY(mOffset + mLoadingHeight);
        final View content = getContentView();
        if (content != null)
        {
            content.setTranslationY(mOffset);
        }
    }

    private boolean canPullFromHeader()
    {
        if (mMode != Mode.PULL_BOTH && mMode != Mode.PULL_FROM_HEADER)
        {
            return false;
        }
        final View content = getContentView();
        if (content != null && content.canScrollVertically(-1))
        {
            return false;
        }
        return mPullCondition == null || mPullCondition.canPullFromHeader(this);
    }

    private boolean canPullFromFooter()
    {
        if (mMode != Mode.PULL_BOTH && mMode != Mode.PULL_FROM_FOOTER)
        {
            return false;
        }
        final View content = getContentView();
        if (content != null && content.canScrollVertically(1))
        {
            return false;
        }
        return mPullCondition == null || mPullCondition.canPullFromFooter(this);
    }

    /**
     * Whether the finger's move from the down point starts a pull.
     */
    private boolean checkStartPull(MotionEvent ev)
    {
        if (isRefreshing())
        {
            return false;
        }
        final float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop && canPullFromHeader())
        {
            mState = STATE_PULL_HEADER;
        } else if (dy < -mTouchSlop && canPullFromFooter())
        {
            mState = STATE_PULL_FOOTER;
        } else
        {
            return false;
        }
        mDownY = ev.getY();
        return true;
    }

    private boolean isPulling()
    {
        return mState == STATE_PULL_HEADER || mState == STATE_PULL_FOOTER;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkStartPull(ev))
        {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // kept, so a pull can start where no child takes the touch
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isPulling() || checkStartPull(event))
                {
                    // the content follows the finger at half its speed
                    float offset = (event.getY() - mDownY) / 2;
                    offset = mState == STATE_PULL_HEADER ? Math.max(0, offset) : Math.min(0, offset);
                    setState(mState, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mState == STATE_PULL_HEADER && mOffset >= mLoadingHeight)
                {
                    startRefreshingFromHeader();
                } else if (mState == STATE_PULL_FOOTER && -mOffset >= mLoadingHeight)
                {
                    startRefreshingFromFooter();
                } else if (isPulling())
                {
                    setState(STATE_IDLE, 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isPulling())
                {
                    setState(STATE_IDLE, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
