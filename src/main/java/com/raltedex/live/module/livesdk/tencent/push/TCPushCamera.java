/*
 * Drives the Tencent pusher's camera preview and tracks a state of Close, Front or Back. mFacing
 * holds the facing to use: startCamera opens the preview on the video view and sets the state to
 * that facing, stopCamera closes it, and switchCamera flips the facing and, only while the camera
 * is open, switches the pusher as well. Each real state change is announced to
 * CameraStateChangeCallback listeners under this object's tag.
 */
package com.raltedex.live.module.livesdk.tencent.push;

import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.sd.lib.stream.FStream;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 腾讯推流摄像头，预览画在mVideoView上
 */
public class TCPushCamera implements IPushCamera
{
    private final String mTag;
    private final TXLivePusher mPusher;
    /**
     * Package-private and not final, so other code in this package can replace the view;
     * startCamera does nothing while it is null.
     */
    TXCloudVideoView mVideoView;

    /**
     * 打开摄像头时用的朝向
     */
    private CameraState mFacing;
    private CameraState mCameraState = CameraState.Close;

    public TCPushCamera(String tag, TXLivePusher pusher, TXCloudVideoView videoView, CameraState facing)
    {
        mTag = tag;
        mPusher = pusher;
        mVideoView = videoView;
        // Any facing other than Back, including null or Close, becomes Front.
        mFacing = facing == CameraState.Back ? CameraState.Back : CameraState.Front;
    }

    @Override
    public void startCamera()
    {
        // Starting while already open is ignored, so the preview is not started twice.
        if (mCameraState != CameraState.Close || mVideoView == null)
        {
            return;
        }
        mPusher.startCameraPreview(mVideoView);
        setCameraState(mFacing);
    }

    @Override
    public void stopCamera()
    {
        if (mCameraState == CameraState.Close)
        {
            return;
        }
        mPusher.stopCameraPreview(true);
        setCameraState(CameraState.Close);
    }

    /**
     * 摄像头关闭时只记录朝向，下次打开时生效
     */
    @Override
    public void switchCamera()
    {
        mFacing = mFacing == CameraState.Front ? CameraState.Back : CameraState.Front;
        if (mCameraState != CameraState.Close)
        {
            mPusher.switchCamera();
            setCameraState(mFacing);
        }
    }

    @Override
    public CameraState getCameraState()
    {
        return mCameraState;
    }

    private void setCameraState(CameraState state)
    {
        final CameraState old = mCameraState;
        // Setting the same state again sends no callback.
        if (old != state)
        {
            mCameraState = state;
            onCameraStateChanged(old, state);
        }
    }

    protected void onCameraStateChanged(CameraState oldState, CameraState state)
    {
        new FStream.ProxyBuilder().setTag(mTag).build(CameraStateChangeCallback.class).onCameraStateChanged(oldState, state);
    }
}
