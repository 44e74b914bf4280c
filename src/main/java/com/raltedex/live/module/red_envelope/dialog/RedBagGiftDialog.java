/*
 * Bottom sheet for sending a gift red envelope into a room. Each time it starts it fetches the
 * gift list, fills the gift list and the horizontal delay picker, selects the first entry of each
 * when nothing is selected, and keeps the response's explain text for the rule dialog. Tapping
 * send reads the selected gift and delay option, dismisses, and posts them with the room id given
 * earlier through bindRoomId. Tapping the rule text opens RedBagGiftRuleDialog with that text, and
 * tapping the empty areas closes the sheet.
 */
package com.raltedex.live.module.red_envelope.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.adapter.RedBagGiftAdapter;
import com.raltedex.live.module.red_envelope.adapter.RedEnvelopeDelayAdapter;
import com.raltedex.live.module.red_envelope.commonm.RedEnvelopeCommonInterface;
import com.raltedex.live.module.red_envelope.model.RedBagGiftListResponse;
import com.raltedex.live.module.red_envelope.model.RedBagGiftModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeDelayModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;

public class RedBagGiftDialog extends FDialoger implements View.OnClickListener
{
    /**
     * Room id sent with each gift envelope; it stays 0 unless bindRoomId is called before the user
     * taps send.
     */
    private int mRoomId;
    /**
     * Rule text from the latest successful list load, null while a load is pending or after one
     * fails.
     */
    private String mRule;

    private RedBagGiftAdapter mGiftAdapter;
    private RedEnvelopeDelayAdapter mDelayAdapter;

    private FRecyclerView rv_gift;
    private FRecyclerView rv_delay;
    private TextView tv_send;
    private View view_empty;
    private TextView tv_rule;
    private View view_click;
    private LinearLayout ll_content;

    public RedBagGiftDialog(Activity activity)
    {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.BOTTOM);
        setPadding(0, 0, 0, 0);
        setBackgroundDim(false);
        setContentView(R.layout.dialog_red_bag_gift);

        rv_gift = findViewById(R.id.rv_gift);
        rv_delay = findViewById(R.id.rv_delay);
        tv_send = findViewById(R.id.tv_send);
        view_empty = findViewById(R.id.view_empty);
        tv_rule = findViewById(R.id.tv_rule);
        view_click = findViewById(R.id.view_click);
        ll_content = findViewById(R.id.ll_content);

        // Content height is 55% of the screen height, e.g. a 2000 px tall screen gives 1100 px;
        // the int cast drops any fraction.
        FViewUtil.setHeight(ll_content, (int) (FResUtil.getScreenHeight() * 0.55f));

        //发送礼物适配器
        mGiftAdapter = new RedBagGiftAdapter();
        rv_gift.setAdapter(mGiftAdapter);
        //时间设置适配器
        mDelayAdapter = new RedEnvelopeDelayAdapter();
        // Delay options are laid out in one horizontal row.
        rv_delay.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        rv_delay.setAdapter(mDelayAdapter);

        // view_click and view_empty both just dismiss in onClick.
        view_click.setOnClickListener(this);
        view_empty.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
        tv_send.setOnClickListener(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Loads on every start, so reopening the dialog refetches the lists and the rule text.
        requestData();
    }

    public void bindRoomId(int roomId)
    {
        mRoomId = roomId;
    }

    /**
     * 请求礼物红包数据
     */
    private void requestData()
    {
        // Cleared first so that a failed or not-ok response leaves the rule button doing nothing
        // instead of showing earlier text.
        mRule = null;
        RedEnvelopeCommonInterface.requestRedBagGiftList(new AppRequestCallback<RedBagGiftListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    RedBagGiftListResponse.DataBean data = getActModel().getData();
                    if (data != null)
                    {
                        // Rule text is stored only when the response is ok and carries data.
                        mRule = data.getExplain();
                        //绑定红包礼物数据
                        //绑定延时分配数据
                        mGiftAdapter.getDataHolder().setData(data.getGift_list());
                        mDelayAdapter.getDataHolder().setData(data.getRed_left_time_list());

                        // Index 0 is selected only when no item is selected after the new data is
                        // set, so each picker has a choice ready for send.
                        if (mGiftAdapter.getSelectManager().getSelectedItem() == null)
                        {
                            mGiftAdapter.getSelectManager().setSelected(0, true);
                        }

                        // Selecting index 0 here also means getIsDelay reports 0 (not timed) until
                        // the user picks a later delay option.
                        if (mDelayAdapter.getSelectManager().getSelectedItem() == null)
                        {
                            mDelayAdapter.getSelectManager().setSelected(0, true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        if (v == view_empty || v == view_click)
        {
            dismiss();
        } else if (v == tv_rule)
        {
            // Without loaded rule text the tap does nothing, so the rule dialog never opens empty.
            if (TextUtils.isEmpty(mRule))
            {
                return;
            }
            RedBagGiftRuleDialog dialog = new RedBagGiftRuleDialog(getOwnerActivity());
            dialog.bindData(mRule);
            dialog.show();
        } else if (v == tv_send)
        {
            //发送红包
            RedBagGiftModel giftModel = mGiftAdapter.getSelectManager().getSelectedItem();
            // Without a selected gift nothing is sent and only a toast is shown.
            if (giftModel == null)
            {
                FToast.show("请选择礼物红包");
                return;
            }
            // The sheet is dismissed before posting; the delay values are read from the adapter
            // after the dismiss call.
            dismiss();
            RedEnvelopeCommonInterface.requestRedBagGiftSend(mRoomId,
                    giftModel.getId(),
                    giftModel.getNum_str(),
                    getIsDelay(),
                    getLeftTime(),
                    new AppRequestCallback<BaseResponse>()
                    {
                        @Override
                        public void onSuccess()
                        {
                            if (getActModel().isOk())
                            {
                            }
                        }
                    });
        }
    }

    /**
     * 获得定时时间 限时则传值
     *
     * @return
     */
    private String getLeftTime()
    {
        // An empty delay list gives an empty left_time.
        if (mDelayAdapter.getItemCount() == 0)
        {
            return "";
        }
        // With options present but none selected, an empty string is also sent.
        RedEnvelopeDelayModel delayModel = mDelayAdapter.getSelectManager().getSelectedItem();
        if (delayModel != null)
        {
            return delayModel.getLeft_time();
        }
        return "";
    }

    /**
     * 是否是倒计时
     *
     * @return 0不是定时 1是定时
     */
    private int getIsDelay()
    {
        // This depends on the first delay option being the immediate one. Index 0 or no selection
        // gives time_type 0, and any later index gives 1.
        return mDelayAdapter.getSelectManager().getSelectedIndex() > 0 ? 1 : 0;
    }

}
