// Stand-in for the TiSDK frame rotation (device renderer SDK, not served).
package cn.tillusory.sdk.bean;

public enum TiRotation
{
    CLOCKWISE_ROTATION_0
}
