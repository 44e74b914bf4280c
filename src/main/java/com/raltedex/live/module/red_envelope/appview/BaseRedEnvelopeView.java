/*
 * Base for the content views of the red-envelope dialog. The constructor stores the dialog's uuid,
 * then calls getContentLayoutId, initView and initType in that order. These run inside the
 * superclass constructor, before a subclass's own field initializers and constructor body.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.libcore.view.FViewGroup;

/**
 * 红包窗口的内容view
 */
public abstract class BaseRedEnvelopeView extends FViewGroup
{
    /**
     * 所在红包窗口的标识，随红包事件发出
     */
    protected final String UUID;
    protected final RedEnvelopeOperateType mType;
    protected LiveRoomRedEnvelopeModel mInfo;

    public BaseRedEnvelopeView(Context context, AttributeSet attrs, String uuid)
    {
        super(context, attrs);
        UUID = uuid;
        setContentView(getContentLayoutId());
        initView();
        // Assigned after initView, so initView must not read mType.
        mType = initType();
    }

    protected abstract void initView();

    protected abstract int getContentLayoutId();

    protected abstract RedEnvelopeOperateType initType();

    /**
     * Only stores the envelope data and does not update any views; RedEnvelopeDialog calls it
     * before attaching and showing the view.
     */
    public void setParams(LiveRoomRedEnvelopeModel params)
    {
        mInfo = params;
    }
}
