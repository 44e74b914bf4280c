// Stand-in for the FaceUnity beauty SDK's camera facing (device renderer SDK, not served).
package com.faceunity.core.enumeration;

public enum CameraFacingEnum
{
    CAMERA_FRONT, CAMERA_BACK
}
