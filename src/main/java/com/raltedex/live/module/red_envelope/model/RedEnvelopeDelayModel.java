/*
 * One selectable delay option for a red envelope, pairing a display name with its raw string
 * value.
 */
package com.raltedex.live.module.red_envelope.model;

/**
 * 红包可选的延迟时间
 */
public class RedEnvelopeDelayModel
{
    private String name;
    /**
     * 延迟时间，发红包时原样提交
     */
    private String left_time;

    public String getName()
    {
        return name;
    }

    public String getLeft_time()
    {
        return left_time;
    }
}
