/*
 * Event that carries what happened, the envelope model and the uuid of the dialog whose view sent
 * it. All fields are final.
 */
package com.raltedex.live.module.red_envelope.event;

import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;

/**
 * 红包事件，uuid为发出事件的红包窗口
 */
public class ERedEnvelope
{
    public final EventType type;
    public final LiveRoomRedEnvelopeModel model;
    public final String uuid;

    public ERedEnvelope(EventType type, LiveRoomRedEnvelopeModel model, String uuid)
    {
        this.type = type;
        this.model = model;
        this.uuid = uuid;
    }

    /**
     * RedEnvelopeDialog acts only on SEND_SUCCESS and WATCH_OPEN_RESULT, and only when the uuid
     * matches its own.
     */
    public enum EventType
    {
        /**
         * 发红包成功
         */
        SEND_SUCCESS,
        /**
         * 领取红包成功
         */
        OPEN_SUCCESS,
        /**
         * 查看领取记录
         */
        WATCH_OPEN_RESULT,
    }
}
