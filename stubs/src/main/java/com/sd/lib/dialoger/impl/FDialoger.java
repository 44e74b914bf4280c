// Stand-in for the com.sd.lib dialoger library: an Android dialog whose window fills the screen; the content sits inside by gravity and padding.
package com.sd.lib.dialoger.impl;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.TargetDialoger;

public class FDialoger extends Dialog implements Dialoger
{
    private static final int DIM_COLOR = 0x66000000;

    private final FrameLayout mContainer;
    private View mContentView;
    private int mGravity = Gravity.CENTER;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private AnimatorCreator mAnimatorCreator;
    private TargetImpl mTarget;

    public FDialoger(Activity activity)
    {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        setOwnerActivity(activity);
        // the library's dialogs live in their activity's window: getContext() is that activity, as
        // their callers cast it (the window keeps its translucent theme)
        try
        {
            final Field context = Dialog.class.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(this, activity);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }

        mContainer = new FrameLayout(activity);
        mContainer.setBackgroundColor(DIM_COLOR);
        // by default the content keeps a tenth of the screen width free on each side
        final int padding = activity.getResources().getDisplayMetrics().widthPixels / 10;
        mContainer.setPadding(padding, 0, padding, 0);
        mContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // a touch beside the content
                if (mCancelable && mCanceledOnTouchOutside)
                {
                    cancel();
                }
            }
        });
        super.setContentView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final Window window = getWindow();
        if (window != null)
        {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * The Android dialog behind this dialoger: itself.
     */
    public Dialog dialog()
    {
        return this;
    }

    @Override
    public void setContentView(int layoutResID)
    {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, mContainer, false));
    }

    @Override
    public void setContentView(View view)
    {
        if (mContentView != null)
        {
            mContainer.removeView(mContentView);
        }
        mContentView = view;
        if (view == null)
        {
            return;
        }
        // clicks on the content must not count as clicks beside it
        view.setClickable(true);
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final FrameLayout.LayoutParams frameParams = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : params != null ? new FrameLayout.LayoutParams(params)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = mGravity;
        mContainer.addView(view, frameParams);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        view.setLayoutParams(params);
        setContentView(view);
    }

    @Override
    public View getContentView()
    {
        return mContentView;
    }

    public void setPadding(int left, int top, int right, int bottom)
    {
        mContainer.setPadding(left, top, right, bottom);
    }

    /**
     * Where the content sits in the window, e.g. Gravity.BOTTOM.
     */
    public void setGravity(int gravity)
    {
        mGravity = gravity;
        if (mContentView != null)
        {
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            params.gravity = gravity;
            mContentView.setLayoutParams(params);
        }
    }

    /**
     * true darkens the screen around the content.
     */
    public void setBackgroundDim(boolean dim)
    {
        mContainer.setBackgroundColor(dim ? DIM_COLOR : Color.TRANSPARENT);
    }

    @Override
    public void setAnimatorCreator(AnimatorCreator creator)
    {
        mAnimatorCreator = creator;
    }

    @Override
    public void setCancelable(boolean flag)
    {
        super.setCancelable(flag);
        mCancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel)
    {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel)
        {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
    }

    @Override
    public void setOnDismissListener(final Dialoger.OnDismissListener listener)
    {
        super.setOnDismissListener(listener == null ? null : new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                listener.onDismiss(FDialoger.this);
            }
        });
    }

    @Override
    public void setOnShowListener(final Dialoger.OnShowListener listener)
    {
        super.setOnShowListener(listener == null ? null : new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                listener.onShow(FDialoger.this);
            }
        });
    }

    /**
     * Shows the content next to a target view instead of by gravity.
     */
    public TargetDialoger target()
    {
        if (mTarget == null)
        {
            mTarget = new TargetImpl();
        }
        return mTarget;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (mContentView != null && mAnimatorCreator != null)
        {
            // the animator needs the laid out content
            mContentView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    final Animator animator = mAnimatorCreator == null ? null : mAnimatorCreator.createAnimator(mContentView);
                    if (animator != null)
                    {
                        animator.start();
                    }
                }
            });
        }
    }

    @Override
    public void dismiss()
    {
        if (mTarget != null)
        {
            mTarget.clear();
        }
        super.dismiss();
    }

    private final class TargetImpl implements TargetDialoger, View.OnLayoutChangeListener
    {
        private int mMarginX;
        private int mMarginY;
        private View mTargetView;
        private Position mPosition;

        @Override
        public TargetDialoger setMarginX(int margin)
        {
            mMarginX = margin;
            return this;
        }

        @Override
        public TargetDialoger setMarginY(int margin)
        {
            mMarginY = margin;
            return this;
        }

        @Override
        public void show(View target, Position position)
        {
            mTargetView = target;
            mPosition = position;
            mContainer.setPadding(0, 0, 0, 0);
            mContainer.removeOnLayoutChangeListener(this);
            mContainer.addOnLayoutChangeListener(this);
            if (mContentView != null)
            {
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
                params.gravity = Gravity.TOP | Gravity.START;
                mContentView.setLayoutParams(params);
            }
            FDialoger.this.show();
        }

        void clear()
        {
            mContainer.removeOnLayoutChangeListener(this);
            mTargetView = null;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            if (mTargetView == null || mContentView == null)
            {
                return;
            }
            final int[] target = new int[2];
            final int[] container = new int[2];
            mTargetView.getLocationOnScreen(target);
            mContainer.getLocationOnScreen(container);
            final int tx = target[0] - container[0];
            final int ty = target[1] - container[1];
            final int tw = mTargetView.getWidth();
            final int th = mTargetView.getHeight();
            final int cw = mContentView.getWidth();
            final int ch = mContentView.getHeight();

            int x;
            int y;
            switch (mPosition)
            {
                case TopOutsideCenter:
                    x = tx + (tw - cw) / 2;
                    y = ty - ch;
                    break;
                case BottomOutsideRight:
                    x = tx + tw - cw;
                    y = ty + th;
                    break;
                case LeftOutsideTop:
                    x = tx - cw;
                    y = ty;
                    break;
                case LeftOutsideCenter:
                    x = tx - cw;
                    y = ty + (th - ch) / 2;
                    break;
                case LeftOutsideBottom:
                    x = tx - cw;
                    y = ty + th - ch;
                    break;
                case BottomOutside:
                default:
                    x = tx;
                    y = ty + th;
                    break;
            }
            // kept across the window's width, as a popup is (a full-width list below a small target starts at the left edge)
            mContentView.setX(Math.max(0, Math.min(x + mMarginX, mContainer.getWidth() - cw)));
            mContentView.setY(y + mMarginY);
        }
    }
}
