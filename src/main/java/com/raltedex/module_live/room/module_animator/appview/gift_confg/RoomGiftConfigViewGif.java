/*
 * Plays a GIF gift animation described by a GifConfigModel, with an optional nickname line above
 * it. setConfig sets the content gravity, the show-user flag and, for a positive play count,
 * loop-counting mode. prepare downloads the file through Glide and decodes it into a GifDrawable.
 * It reaches PrepareSuccess once applyScaleType can size the image, which is retried on layout
 * changes. startPlay from the base class then calls startPlayImpl, which shows or hides the
 * nickname, sets Playing and starts the GIF after delay_time. Play ends after play_count loops or
 * after duration milliseconds. stopPlayInternal cancels the pending tasks, stops the drawable and
 * sets Complete, which makes the base class detach this view.
 */
package com.raltedex.module_live.room.module_animator.appview.gift_confg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltedex.live.R;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class RoomGiftConfigViewGif extends RoomGiftConfigView
{
    private LinearLayout ll_all;
    private TextView tv_nickname;
    private ImageView iv_image;
    private GifDrawable mGifDrawable;
    private boolean mShowUserInfo = false;

    public RoomGiftConfigViewGif(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_gift_config_gif);

        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        iv_image = (ImageView) findViewById(R.id.iv_image);

        // INVISIBLE keeps the nickname's space until bindTextTop sets it to VISIBLE or GONE when
        // play starts.
        tv_nickname.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setConfig(GifConfigModel model)
    {
        super.setConfig(model);

        // The type chooses where the content sits vertically; unknown types are centered.
        switch (model.getType())
        {
            case 1: // 屏幕顶部
                ll_all.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case 2: // 屏幕中部
                ll_all.setGravity(Gravity.CENTER);
                break;
            case 3: // 屏幕底部
                ll_all.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            default:
                ll_all.setGravity(Gravity.CENTER);
                break;
        }

        // Only a positive play count turns on loop counting and resets the counter. Because the
        // base setConfig turns play_count 0 with duration 0 into 1, that case also counts loops
        // and ends after the first.
        if (model.getPlay_count() > 0)
        {
            mIsPlayCount = true;
            mPlayCount = 0;
        }

        mShowUserInfo = model.getShow_user() == 1;
    }

    @Override
    public void setTextTop(String text)
    {
        tv_nickname.setText(text);
    }

    private void bindTextTop()
    {
        if (mShowUserInfo)
        {
            FViewUtil.setVisibility(tv_nickname, View.VISIBLE);
        } else
        {
            FViewUtil.setVisibility(tv_nickname, View.GONE);
        }
    }

    @Override
    protected int getContainerHeight()
    {
        // Takes the nickname height out of the space the gift may use. For example, with a height
        // of 1920 and a nickname height of 60, the gift gets 1860.
        int nickHeight = 0;
        if (mShowUserInfo)
        {
            nickHeight = FViewUtil.getHeight(tv_nickname);
        }
        return getHeight() - nickHeight;
    }

    @Override
    protected int getGiftWidth()
    {
        // Stays 0 until the GIF is decoded, so applyScaleType returns false before then.
        return (mGifDrawable == null) ? 0 : mGifDrawable.getIntrinsicWidth();
    }

    @Override
    protected int getGiftHeight()
    {
        return (mGifDrawable == null) ? 0 : mGifDrawable.getIntrinsicHeight();
    }

    @Override
    protected void onUpdatePlayViewSize(int width, int height)
    {
        FViewUtil.setSize(iv_image, width, height);
    }

    //--------------------------------------------------------

    private boolean mIsPlayCount = false;
    /**
     * When mIsPlayCount is true, completion comes from counting animation loops up to play_count;
     * when false, it comes from the duration timer. mPlayCount holds the loops finished so far.
     */
    private int mPlayCount = 0;

    @Override
    public void prepare()
    {
        // Only an Idle view starts preparing, so repeated calls are ignored.
        if (getState() == State.Idle)
        {
            setState(State.Preparing);

            Glide.with(FContext.get())
                    .asFile()
                    .load(getConfig().getUrl())
                    .into(new SimpleTarget<File>()
                    {
                        @Override
                        public void onResourceReady(File file, Transition<? super File> transition)
                        {
                            try
                            {
                                mGifDrawable = new GifDrawable(file);
                                // Each finished loop adds one. With play_count 3, play stops after
                                // the third loop.
                                mGifDrawable.addAnimationListener(new AnimationListener()
                                {
                                    @Override
                                    public void onAnimationCompleted(int loopNumber)
                                    {
                                        if (mIsPlayCount)
                                        {
                                            mPlayCount++;
                                            if (mPlayCount >= getConfig().getPlay_count())
                                            {
                                                stopPlayInternal();
                                            }
                                        }
                                    }
                                });
                                // This may leave the state at Preparing when the view has no size
                                // yet; onLayout retries it.
                                prepareInternal();
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                                // A decode failure marks PrepareFailed, so the later startPlay
                                // goes straight to Complete.
                                setState(State.PrepareFailed);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable)
                        {
                            super.onLoadFailed(errorDrawable);
                            setState(State.PrepareFailed);
                        }
                    });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Retries sizing whenever the layout bounds change, which covers a download that finishes
        // before layout.
        if (changed)
        {
            prepareInternal();
        }
    }

    private void prepareInternal()
    {
        // A false applyScaleType keeps the state at Preparing, to be retried on the next changed
        // layout.
        if (getState() == State.Preparing && mGifDrawable != null)
        {
            if (applyScaleType())
            {
                setState(State.PrepareSuccess);
            }
        }
    }

    //------------------------------------------------------

    private final FDelayTask mPlayTask = new FDelayTask()
    {
        // Runs delay_time milliseconds after play starts. In duration mode it schedules completion
        // from the moment the GIF starts; for example, delay 500 and duration 3000 complete about
        // 3500 ms after startPlay.
        @Override
        protected void onRun()
        {
            iv_image.setImageDrawable(mGifDrawable);
            mGifDrawable.start();
            if (!mIsPlayCount)
            {
                mCompleteTask.runDelay(getConfig().getDuration());
            }
        }
    };

    private final FDelayTask mCompleteTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            stopPlayInternal();
        }
    };

    @Override
    protected void startPlayImpl()
    {
        // The nickname visibility is applied only now, so a view still preparing keeps it
        // invisible.
        bindTextTop();
        setState(State.Playing);
        startPlayInternal();
    }

    private void startPlayInternal()
    {
        mPlayTask.runDelay(getConfig().getDelay_time());
    }

    private void stopPlayInternal()
    {
        // Both tasks are cancelled so a pending start or timer cannot fire after completion.
        // Setting Complete then makes the base class detach the view.
        mPlayTask.removeDelay();
        mCompleteTask.removeDelay();
        if (mGifDrawable != null)
        {
            mGifDrawable.stop();
        }
        setState(State.Complete);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Leaving the window ends playback. If the state is already Complete, setState ignores the
        // repeat.
        stopPlayInternal();
    }
}
