// Stand-in for the FaceUnity beauty SDK's frame transform (device renderer SDK, not served).
package com.faceunity.core.enumeration;

public enum FUTransformMatrixEnum
{
    CCROT0, CCROT0_FLIPHORIZONTAL, CCROT0_FLIPVERTICAL, CCROT180
}
