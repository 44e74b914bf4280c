// Stand-in for Tencent's LiteAV video view (the real SDK needs Android-only native code): a frame that holds a
// TextureView; no picture is drawn into it, a plain dark frame stands for the video (the TextureView is not opaque:
// drawn in software, an opaque TextureView cleared its area to transparent).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout
{
    private final TextureView mVideoView;

    public TXCloudVideoView(Context context)
    {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mVideoView = new TextureView(context);
        mVideoView.setOpaque(false);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setForeground(new ColorDrawable(0xFF2B3440));
    }

    public TextureView getVideoView()
    {
        return mVideoView;
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onDestroy()
    {
    }
}
