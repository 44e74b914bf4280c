/*
 * Controls the push camera: open it, close it and switch its facing. The state is Close, Front or
 * Back, and each change reaches CameraStateChangeCallback listeners with both the old and the new
 * state.
 */
package com.raltedex.live.module.livesdk.push;

import com.sd.lib.stream.FStream;

/**
 * 推流摄像头
 */
public interface IPushCamera
{
    /**
     * 打开摄像头（上次的前置或者后置）
     */
    void startCamera();

    void stopCamera();

    /**
     * 切换前后摄像头
     */
    void switchCamera();

    CameraState getCameraState();

    enum CameraState
    {
        Close,
        Front,
        Back,
    }

    /**
     * 摄像头状态变化回调
     */
    interface CameraStateChangeCallback extends FStream
    {
        void onCameraStateChanged(CameraState oldState, CameraState newState);
    }
}
