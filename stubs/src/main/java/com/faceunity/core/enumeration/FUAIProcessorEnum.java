// Stand-in for the FaceUnity beauty SDK's AI tracker kind (device renderer SDK, not served).
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum
{
    FACE_PROCESSOR
}
