/*
 * Shows one live-room red envelope either as an unopened card or as its opened result, choosing
 * the panel from the model's clicked flag. setParams fills the memo and picks the panel. Tapping
 * the open button requests an open for the stored id; on an OK reply it shows the server message,
 * marks the model clicked and posts OPEN_SUCCESS. Tapping the record link posts WATCH_OPEN_RESULT,
 * and both events carry the shared model and the UUID.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.commonm.RedEnvelopeCommonInterface;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.ERedEnvelope;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeOpenResultModel;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.utils.context.FToast;

public class RedEnvelopeOpenView extends BaseRedEnvelopeView
{
    /**
     * Copied from the model in setParams; a null or empty value stops the open request with a
     * toast.
     */
    private String mRedId;

    private View cl_open;
    private ImageView iv_open_btn;
    private TextView tv_memo;

    private View cl_open_result;
    private TextView tv_open_result;
    private TextView tv_watch_record;

    public RedEnvelopeOpenView(Context context, AttributeSet attrs, String mOpenDialogUUID)
    {
        super(context,attrs,mOpenDialogUUID);
        // Relies on initView having assigned the views by the time super returns; otherwise these
        // listener calls would hit null fields.
        initListener();
    }

    @Override
    protected void initView()
    {
        cl_open = findViewById(R.id.cl_open);
        iv_open_btn = (ImageView) findViewById(R.id.iv_open_btn);
        tv_memo = (TextView) findViewById(R.id.tv_memo);
        cl_open_result = findViewById(R.id.cl_open_result);
        tv_open_result = (TextView) findViewById(R.id.tv_open_result);
        tv_watch_record = (TextView) findViewById(R.id.tv_watch_record);
    }

    private void initListener()
    {
        iv_open_btn.setOnClickListener(this);
        tv_watch_record.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.view_red_envelope_open;
    }

    @Override
    protected RedEnvelopeOperateType initType()
    {
        return RedEnvelopeOperateType.OPEN;
    }

    @Override
    public void setParams(LiveRoomRedEnvelopeModel params)
    {
        super.setParams(params);
        // Reads mInfo after super.setParams, which this code relies on to hold the new model.
        mRedId = mInfo.getRed_id();
        tv_memo.setText(mInfo.getRed_memo());

        // An envelope already opened skips the open button and goes straight to the result panel.
        if (mInfo.isOnclicked())
        {
            cl_open_result.setVisibility(VISIBLE);
            cl_open.setVisibility(GONE);
        } else
        {
            cl_open_result.setVisibility(GONE);
            cl_open.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Matches by view id, so clicks from any other view are ignored.
        if (view.getId() == iv_open_btn.getId())
        {
            requestOpenRedEnvelope();

        } else if (view.getId() == tv_watch_record.getId())
        {
            onClickWatchRecord();
        }
    }

    private void requestOpenRedEnvelope()
    {
        if (TextUtils.isEmpty(mRedId))
        {
            FToast.show("没有红包id");
            return;
        }

        RedEnvelopeCommonInterface.requestOpenRedEnvelope(mRedId, new AppRequestCallback<RedEnvelopeOpenResultModel>()
        {
            @Override
            public void onSuccess()
            {
                // A non-OK reply leaves both panels and the clicked flag unchanged, so the user
                // can tap again.
                if (getActModel().isOk())
                {
                    RedEnvelopeOpenResultModel openResultModel = getActModel();
                    //领取成功显示领取界面
                    tv_open_result.setText(openResultModel.getError());
                    cl_open_result.setVisibility(VISIBLE);
                    cl_open.setVisibility(GONE);
                    //把打开的这个红包的点击状态变为true
                    mInfo.setOnclicked(true);

                    // Posted after the model is marked clicked, so listeners receive it already in
                    // its opened state.
                    FEventBus.getDefault().post(new ERedEnvelope(ERedEnvelope.EventType.OPEN_SUCCESS,mInfo,UUID));
                }
            }
        });
    }

    private void onClickWatchRecord()
    {
        FEventBus.getDefault().post(new ERedEnvelope(ERedEnvelope.EventType.WATCH_OPEN_RESULT,mInfo,UUID));
    }
}
