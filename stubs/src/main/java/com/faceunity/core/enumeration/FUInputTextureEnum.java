// Stand-in for the FaceUnity beauty SDK's input texture kind (device renderer SDK, not served).
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum
{
    FU_ADM_FLAG_COMMON_TEXTURE
}
