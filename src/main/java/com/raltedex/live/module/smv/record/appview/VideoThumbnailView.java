/*
 * Shows a single row of video frames sized to this view. Each frame is as tall as the view and as
 * wide as the video's aspect ratio allows, and enough frames sit side by side to cover the view's
 * width. Both setVideoInfo and size changes feed updateParams, which recomputes frame size and
 * count and marks the row as not loaded. loadThumbnail then rebuilds the ImageViews and asks the
 * IVideoThumbnailLoader for that many frames. Nothing loads until a loader is set and a positive
 * video size is given.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewVideoThumbnailBinding;
import com.raltedex.live.module.smv.record.sdk.IVideoThumbnailLoader;
import com.sd.lib.utils.context.FResUtil;
import com.sd.libcore.view.FViewGroup;

/**
 * 一排视频缩略图，高度等于本view的高度，宽度按视频比例，铺满本view的宽度
 */
public class VideoThumbnailView extends FViewGroup
{
    private final SmvViewVideoThumbnailBinding mBinding;
    private IVideoThumbnailLoader mLoader;
    private Callback mCallback;

    /**
     * Source video size in pixels; both must be positive before any frame size is computed.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int mThumbnailWidth;
    private int mThumbnailHeight;
    private int mCount;
    /**
     * True once the current frame size and count have been requested; updateParams clears it when
     * they change, so the next loadThumbnail reloads.
     */
    private boolean mLoaded;

    public VideoThumbnailView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_thumbnail);
        mBinding = SmvViewVideoThumbnailBinding.bind(getContentView());
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setThumbnailLoader(IVideoThumbnailLoader loader)
    {
        mLoader = loader;
    }

    public void setVideoInfo(int width, int height)
    {
        mVideoWidth = width;
        mVideoHeight = height;
        updateParams();
    }

    /**
     * 一张缩略图的宽度
     */
    public int getThumbnailWidth()
    {
        return mThumbnailWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        updateParams();
    }

    private void updateParams()
    {
        if (mVideoWidth <= 0 || mVideoHeight <= 0)
        {
            return;
        }
        // Before layout the height is 0, so a 50dp height is used instead. Example: height 100 and
        // a 720x1280 video give width 100*720/1280 = 56 by integer division, and a 1000px wide
        // view then needs ceil(1000/56) = 18 frames.
        final int height = getHeight() > 0 ? getHeight() : FResUtil.dp2px(50);
        final int width = Math.max(1, height * mVideoWidth / mVideoHeight);
        // Taking the max with width keeps at least one frame when the view is narrower than a
        // frame or not yet measured.
        final int count = Math.max(1, (int) Math.ceil(Math.max(getWidth(), width) / (double) width));
        // Unchanged parameters return early, so a loaded row is not invalidated and the callback
        // does not fire again.
        if (width == mThumbnailWidth && height == mThumbnailHeight && count == mCount)
        {
            return;
        }
        mThumbnailWidth = width;
        mThumbnailHeight = height;
        mCount = count;
        mLoaded = false;
        if (mCallback != null)
        {
            // A square video counts as vertical because the test is height >= width.
            mCallback.onParamsChanged(mVideoHeight >= mVideoWidth);
        }
    }

    /**
     * 加载缩略图，参数没变时不重复加载
     */
    public void loadThumbnail()
    {
        if (mLoader == null || mCount <= 0 || mLoaded)
        {
            return;
        }
        // Marked before the loader is called, so repeated calls while frames arrive do not start a
        // second load.
        mLoaded = true;
        final LinearLayout container = mBinding.llImagesContainer;
        container.removeAllViews();
        for (int i = 0; i < mCount; i++)
        {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new LinearLayout.LayoutParams(mThumbnailWidth, mThumbnailHeight));
        }
        // Copied so the completion count compares against the size of this request even if mCount
        // changes later.
        final int count = mCount;
        mLoader.loadThumbnail(count, mThumbnailWidth, mThumbnailHeight, new IVideoThumbnailLoader.ThumbnailCallback()
        {
            private int mLoadCount;

            @Override
            public void onThumbnail(int index, Bitmap bitmap)
            {
                // The index is checked because a later load may have rebuilt the container with
                // fewer children.
                if (index < container.getChildCount())
                {
                    ((ImageView) container.getChildAt(index)).setImageBitmap(bitmap);
                }
                mLoadCount++;
                // onThumbnailLoaded fires once, when the number of delivered frames reaches count,
                // whether or not each bitmap is null.
                if (mLoadCount == count && mCallback != null)
                {
                    mCallback.onThumbnailLoaded();
                }
            }
        });
    }

    public interface Callback
    {
        void onThumbnailLoaded();

        /**
         * @param isVertical 视频是否竖屏
         */
        void onParamsChanged(boolean isVertical);
    }
}
