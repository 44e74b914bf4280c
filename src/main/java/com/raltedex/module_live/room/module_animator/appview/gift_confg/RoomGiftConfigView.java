/*
 * An animation view driven by a GifConfigModel. setConfig normalizes the model. applyScaleType
 * turns the show style, the container size and the gift size into a play-view size, which it hands
 * to onUpdatePlayViewSize. Subclasses supply that size method and may override how the container
 * and gift sizes are measured. applyScaleType returns false while any needed size is still zero,
 * so a caller can try again after layout.
 */
package com.raltedex.module_live.room.module_animator.appview.gift_confg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.raltedex.module_live.model.GifConfigModel;
import com.raltedex.module_live.room.module_animator.appview.RoomAnimatorView;
import com.raltedex.module_live.room.module_seq_anim.bvc_dao.BlockAnimatorDao;
import com.sd.lib.utils.extend.FScaleFit;

public abstract class RoomGiftConfigView extends RoomAnimatorView
{
    private GifConfigModel mConfig;
    private final FScaleFit mScaleFit = new FScaleFit(FScaleFit.Type.FitMax);
    public boolean isOpenSound = true;

    public RoomGiftConfigView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Creates an empty default config on first use, so getConfig never returns null, even before
     * setConfig.
     */
    public final GifConfigModel getConfig()
    {
        if (mConfig == null)
        {
            mConfig = new GifConfigModel();
        }
        return mConfig;
    }

    /**
     * The model must not be null. The caller's object is stored and changed in place, not copied.
     */
    public void setConfig(GifConfigModel model)
    {
        mConfig = model;
        // With no play count and no duration, playback would have no end, so it is set to one
        // pass. For example, play_count 0 and duration 0 become play_count 1.
        if (model.getPlay_count() <= 0 && model.getDuration() <= 0)
        {
            model.setPlay_count(1);
        }
        // When big-gift sound is turned off, the model is forced to muted whatever the server
        // sent.
        if (!BlockAnimatorDao.isOpenBigGiftSound())
        {
            model.setIs_mute(1);
        }
    }

    public abstract void setTextTop(String text);

    protected final boolean applyScaleType()
    {
        final int containerWidth = getContainerWidth();
        final int containerHeight = getContainerHeight();
        // A zero width or height means the view is not laid out yet. Returning false lets the
        // caller retry later.
        if (containerWidth == 0 || containerHeight == 0)
        {
            return false;
        }

        // Style 1 fills the screen and is checked before the gift size, so it works even when the
        // gift size is still unknown.
        if (getConfig().getGif_gift_show_style() == 1)
        {
            //铺满整屏
            onUpdatePlayViewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return true;
        }

        final int giftWidth = getGiftWidth();
        final int giftHeight = getGiftHeight();
        if (giftWidth == 0 || giftHeight == 0)
        {
            return false;
        }

        // Any style other than 0, 1 or 2 leaves the size unchanged but still returns true.
        switch (getConfig().getGif_gift_show_style())
        {
            case 0: // 原始大小，不缩放
            {
                // For example, in a 1080x1920 container a 500x500 gift is shown at 500x500. A
                // 1200x600 gift is wider than the container, so it goes through FScaleFit.
                if (giftWidth <= containerWidth && giftHeight <= containerHeight)
                {
                    // 都小于容器，原尺寸展示
                    onUpdatePlayViewSize(giftWidth, giftHeight);
                } else
                {
                    // 有一个或两个都大于容器，缩放后展示
                    mScaleFit.setContainer(containerWidth, containerHeight);
                    mScaleFit.scale(giftWidth, giftHeight);
                    onUpdatePlayViewSize(mScaleFit.getScaledWidth(), mScaleFit.getScaledHeight());
                }
            }
            break;
            case 2: // 适量缩放
            {
                // Unlike style 0, this style always goes through FScaleFit, even when the gift is
                // smaller than the container.
                mScaleFit.setContainer(containerWidth, containerHeight);
                mScaleFit.scale(giftWidth, giftHeight);
                onUpdatePlayViewSize(mScaleFit.getScaledWidth(), mScaleFit.getScaledHeight());
            }
            break;
        }

        return true;
    }

    protected int getContainerWidth()
    {
        return getWidth();
    }

    protected int getContainerHeight()
    {
        return getHeight();
    }

    protected int getGiftWidth()
    {
        return getConfig().getAnimation_width();
    }

    protected int getGiftHeight()
    {
        return getConfig().getAnimation_height();
    }

    protected abstract void onUpdatePlayViewSize(int width, int height);
}
