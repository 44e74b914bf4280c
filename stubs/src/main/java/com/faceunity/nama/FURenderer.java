// Stand-in for the FaceUnity renderer (device renderer SDK, not served): takes the camera settings,
// returns every frame's texture untouched. Setup answers failure: this machine has no licence for
// the SDK.
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.nama.listener.FURendererListener;

public class FURenderer
{
    private static final FURenderer sInstance = new FURenderer();

    private FURendererListener mListener;
    private CameraFacingEnum mCameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private FUInputTextureEnum mInputTextureType;
    private FUTransformMatrixEnum mInputBufferMatrix;
    private FUTransformMatrixEnum mInputTextureMatrix;
    private FUTransformMatrixEnum mOutputMatrix;
    private int mInputOrientation;
    private int mDeviceOrientation;

    public static FURenderer getInstance()
    {
        return sInstance;
    }

    public void setup(Context context, OperateCallback callback)
    {
        callback.onFail(-1, "no licence for the beauty SDK");
    }

    /** Called on the frame thread before the first frame; reports that the renderer is ready. */
    public void prepareRenderer(FURendererListener listener)
    {
        mListener = listener;
        if (listener != null)
        {
            listener.onPrepare();
        }
    }

    public int onDrawFrameDualInput(byte[] buffer, int texture, int width, int height)
    {
        // Hands back the input texture id as it came in. The SDK's renderer returns the id of a
        // texture holding the frame with its effects drawn in.
        return texture;
    }

    public void release()
    {
        final FURendererListener listener = mListener;
        mListener = null;
        if (listener != null)
        {
            listener.onRelease();
        }
    }

    public void setCameraFacing(CameraFacingEnum cameraFacing)
    {
        mCameraFacing = cameraFacing;
    }

    public void setInputTextureType(FUInputTextureEnum type)
    {
        mInputTextureType = type;
    }

    public void setInputOrientation(int orientation)
    {
        mInputOrientation = orientation;
    }

    public void setDeviceOrientation(int orientation)
    {
        mDeviceOrientation = orientation;
    }

    public void setInputBufferMatrix(FUTransformMatrixEnum matrix)
    {
        mInputBufferMatrix = matrix;
    }

    public void setInputTextureMatrix(FUTransformMatrixEnum matrix)
    {
        mInputTextureMatrix = matrix;
    }

    public void setOutputMatrix(FUTransformMatrixEnum matrix)
    {
        mOutputMatrix = matrix;
    }
}
