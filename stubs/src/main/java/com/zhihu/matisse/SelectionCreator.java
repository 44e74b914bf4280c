// Stand-in for the Matisse picker's request builder (the picker is not served): collects the
// options and opens MatisseActivity.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.sunday.callback.OnCaptureClickCallback;
import com.zhihu.matisse.sunday.callback.OnResultCallback;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator
{
    private final Activity mActivity;

    public final Set<MimeType> mimeTypes;
    public boolean capture;
    public boolean captureDirectly;
    public CaptureStrategy captureStrategy;
    public boolean countable;
    public int maxSelectable = 1;
    public boolean showSingleMediaType;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public ImageEngine imageEngine = new GlideEngine();
    public OnCaptureClickCallback onCaptureClickCallback;
    public OnResultCallback onResultCallback;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes)
    {
        mActivity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator capture(boolean enable)
    {
        capture = enable;
        return this;
    }

    public SelectionCreator setCaptureDirectly(boolean directly)
    {
        captureDirectly = directly;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy)
    {
        captureStrategy = strategy;
        return this;
    }

    public SelectionCreator countable(boolean enable)
    {
        countable = enable;
        return this;
    }

    public SelectionCreator maxSelectable(int max)
    {
        maxSelectable = max;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean single)
    {
        showSingleMediaType = single;
        return this;
    }

    public SelectionCreator restrictOrientation(int requestedOrientation)
    {
        orientation = requestedOrientation;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine)
    {
        imageEngine = engine;
        return this;
    }

    public SelectionCreator setOnCaptureClickCallback(OnCaptureClickCallback callback)
    {
        onCaptureClickCallback = callback;
        return this;
    }

    /** Opens the picker; the outcome goes to callback, on the main thread. */
    public void forResult(OnResultCallback callback)
    {
        onResultCallback = callback;
        MatisseActivity.sSpec = this;
        mActivity.startActivity(new Intent(mActivity, MatisseActivity.class));
    }
}
