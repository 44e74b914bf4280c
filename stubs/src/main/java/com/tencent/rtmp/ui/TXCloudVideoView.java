// Stand-in for Tencent's LiteAV video view (the real SDK needs Android-only native code): an empty frame that holds
// a TextureView; nothing is drawn into it, so what lies behind it shows (not opaque: drawn in software, an opaque
// TextureView cleared its area to transparent).
package com.tencent.rtmp.ui;

import android.content.Context;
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
