/*
 * Builds the form for sending a red envelope in a live room (type, amount, count, message and
 * delay choice) and submits it. setParams fills the unit, the delay options and the message length
 * from the room's model. The delay comes from a switch, or from a horizontal list with the first
 * entry preselected when the model lists delay times. For the average type a text watcher shows
 * amount times count on the send button. Sending checks the inputs and posts the request; on an OK
 * reply it stores the total into the model and posts SEND_SUCCESS with the UUID.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.adapter.RedEnvelopeDelayAdapter;
import com.raltedex.live.module.red_envelope.commonm.RedEnvelopeCommonInterface;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.ERedEnvelope;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeDelayModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FKeyboardUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;

public class RedEnvelopeSendView extends BaseRedEnvelopeView implements RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener
{
    private String mVideoId; //直播间id

    private RadioGroup rg_type;
    private RadioButton rb_type_lucky;

    private TextView tv_amount_name; //数量控件名称
    private EditText et_amount;//数量(总金额，或是单个红包金额)
    private TextView tv_amount_unit;//单位(金币,宝石,余额)
    private EditText et_count;//红包数量

    private EditText et_content;// 内容

    private Switch view_open_type;//红包领取类型
    private LinearLayout ll_delay;
    private FRecyclerView rv_delay;//延时红包列表
    /**
     * Holds the delay options; its item count decides whether getIsDelay and getLeftTime read the
     * list or the switch.
     */
    private RedEnvelopeDelayAdapter mAdapter;

    private Button btn_send;

    public RedEnvelopeSendView(Context context, AttributeSet attrs,String mOpenDialogUUID)
    {
        super(context,attrs,mOpenDialogUUID);
        // Relies on initView having assigned the views and adapter by the time super returns.
        initListener();
    }

    @Override
    protected void initView()
    {
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rb_type_lucky = (RadioButton) findViewById(R.id.rb_type_lucky);

        tv_amount_name = (TextView) findViewById(R.id.tv_amount_name);
        et_amount = (EditText) findViewById(R.id.et_amount);
        tv_amount_unit = (TextView) findViewById(R.id.tv_amount_unit);
        et_count = (EditText) findViewById(R.id.et_count);
        et_content = (EditText) findViewById(R.id.et_content);

        view_open_type = (Switch) findViewById(R.id.view_open_type);
        rv_delay = (FRecyclerView) findViewById(R.id.rv_delay);

        btn_send = (Button) findViewById(R.id.btn_send);

        ll_delay = (LinearLayout) findViewById(R.id.ll_delay);


        mAdapter = new RedEnvelopeDelayAdapter();
        // Delay options scroll sideways in a single row.
        rv_delay.setLinearLayoutManager(LinearLayout.HORIZONTAL);
        rv_delay.setAdapter(mAdapter);
    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.view_red_envelope_send;
    }

    @Override
    protected RedEnvelopeOperateType initType()
    {
        return RedEnvelopeOperateType.SEND;
    }

    @Override
    public void setParams(LiveRoomRedEnvelopeModel params)
    {
        super.setParams(params);

        mVideoId = mInfo.getRoom_id();
        //设置立即领红包按钮
        String red_left_time = mInfo.getRed_left_time();
        // The switch shows the model's left-time text while turned on.
        view_open_type.setTextOn(red_left_time);

        //设置金额单位
        String red_diamonds_name = mInfo.getRed_diamonds_name();
        tv_amount_unit.setText(red_diamonds_name);

        //判断红包延时数据是否为空
        if (FCollectionUtil.isEmpty(mInfo.getRed_left_time_list()))
        {
            //为空则显示延时开关,隐藏延时列表
            view_open_type.setVisibility(VISIBLE);
            ll_delay.setVisibility(GONE);
        } else
        {
            //不为空则显示延时列表
            view_open_type.setVisibility(GONE);
            ll_delay.setVisibility(VISIBLE);
            //更新列表数据
            mAdapter.getDataHolder().setData(mInfo.getRed_left_time_list());
            //判断没有被选择,设置第一个为选中
            if (mAdapter.getSelectManager().getSelectedItem() == null)
            {
                // Runs only when the select manager reports no selection; index 0 counts as not
                // delayed in getIsDelay, so a fresh list starts as an immediate envelope.
                mAdapter.getSelectManager().setSelected(0, true);
            }
        }

        // Caps the message at the model's red content length; this replaces any filters already on
        // the field.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mInfo.getRed_content())});
    }

    private void initListener()
    {
        rg_type.setOnCheckedChangeListener(this);
        et_amount.setOnEditorActionListener(this);
        et_count.setOnEditorActionListener(this);
        btn_send.setOnClickListener(this);

        // Both fields share one watcher, so a change to either one refreshes the button total.
        et_amount.addTextChangedListener(mTextWatcher);
        et_count.addTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            //如果是拼手气
            if (rg_type.getCheckedRadioButtonId() == rb_type_lucky.getId())
            {
                // For the lucky type the amount already is the total, so the button text is left
                // as it is.
                return;
            }

            //拿到输入的数字,判断两个eittext都不为空进行相应的处理
            String amount = getEtContent(et_amount);
            String count = getEtContent(et_count);
            if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(count))
            {

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(getResources().getString(R.string.red_envelope_send_btn_text)).append("  ");

                // Average type: each envelope gets the amount, so the total is amount times count;
                // for example, 5 per envelope and 10 envelopes shows 50 with the unit name.
                String total = getResources().getString(R.string.red_envelope_average_type_total_amount,
                        Long.valueOf(amount) * Long.valueOf(count),
                        mInfo.getRed_diamonds_name());

                //给字符串 设置大小
                SpannableString spannableString = new SpannableString(total);
                // Shrinks only the total part to 0.78 of the button text size; the leading send
                // label keeps full size.
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.78f);
                spannableString.setSpan(sizeSpan, 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(spannableString);
                btn_send.setText(builder);

            } else
            {
                // Either field empty drops the total and shows the plain label.
                btn_send.setText(R.string.red_envelope_send_btn_text);
            }
        }
    };

    private String getEtContent(EditText editText)
    {
        // Trimmed, so input made only of spaces counts as empty in the checks.
        return editText.getText().toString().trim();
    }

    private void onClickSend()
    {
        String amount = getEtContent(et_amount);
        //判断总金额是否为空
        if (TextUtils.isEmpty(amount))
        {
            // The warning names the field by its current label, which reads total or single amount
            // depending on the type.
            FToast.show(getResources().getString(R.string.red_envelope_amount_warn, tv_amount_name.getText()));
            return;
        }
        //判断红包数量是否为空
        String count = getEtContent(et_count);
        if (TextUtils.isEmpty(count))
        {
            FToast.show(getResources().getString(R.string.red_envelope_count_warn));
            return;
        }

        //红包内容，判断输入的红包内容是否为空
        String content = getEtContent(et_content);
        if (TextUtils.isEmpty(content))
        {
            // An empty message falls back to the hint string instead of blocking the send.
            content = getResources().getString(R.string.red_envelope_content_hint);
        }

        // Parsed only after both empty checks above have passed.
        requestSendRedEnvelope(Long.parseLong(amount), Long.parseLong(count), content);
    }

    private void requestSendRedEnvelope(final long amount, final long count, String content)
    {
        // 红包类型
        final int type = getRedEnvelopeType();
        // 是否延时抢
        int delay = getIsDelay();
        // 金额类型,金币或者余额
        int diamondsType = mInfo.getDiamonds_type();
        // 延时抢时间
        String leftTime = getLeftTime();

        // The delay flag and left time are read at send time from whichever control is showing,
        // the switch or the list.
        RedEnvelopeCommonInterface.requestSendRedEnvelope(mVideoId, count, type, amount, amount, content, delay,
                diamondsType, leftTime, new AppRequestCallback<BaseResponse>()
                {

                    @Override
                    public void onSuccess()
                    {
                        // Only an OK reply updates the model and posts the event; otherwise the
                        // form stays filled for another try.
                        if (getActModel().isOk())
                        {
                            //计算总金额修改红包对象数据
                            long totalAmount = getTotalAmount(type, amount, count);
                            // Stored as text for SEND_SUCCESS listeners; for example, average 5
                            // with count 10 gives 50, and lucky 100 gives 100.
                            mInfo.setRed_diamonds(String.valueOf(totalAmount));

                            //通知红包发送成功
                            ERedEnvelope erm = new ERedEnvelope(ERedEnvelope.EventType.SEND_SUCCESS, mInfo, UUID);
                            FEventBus.getDefault().post(erm);
                        }
                    }
                });
    }

    /**
     * 返回延时红包时间
     */
    private String getLeftTime()
    {
        //列表为空
        if (mAdapter.getItemCount() == 0)
        {
            // No list means the switch is in use, which carries no time of its own, so an empty
            // string is sent.
            return "";
        }

        RedEnvelopeDelayModel selectedItem = mAdapter.getSelectManager().getSelectedItem();
        if (selectedItem != null)
        {
            return selectedItem.getLeft_time();
        }
        // Reached when the list has items but nothing is selected.
        return "";
    }

    /**
     * 获取是否延时红包 0 1
     */
    private int getIsDelay()
    {
        if (mAdapter.getItemCount() == 0)
        {
            // Without a list the switch decides: checked gives 1 for delayed, unchecked gives 0.
            return view_open_type.isChecked() ? 1 : 0;
        } else
        {
            // With a list, the first entry gives 0 and any other index gives 1; for example, index
            // 2 gives 1.
            return mAdapter.getSelectManager().getSelectedIndex() != 0 ? 1 : 0;
        }
    }

    /**
     * 获得当前红包类型
     */
    private int getRedEnvelopeType()
    {
        // Lucky maps to 0 and any other checked button to 1; getTotalAmount reads the same codes.
        return rg_type.getCheckedRadioButtonId() == rb_type_lucky.getId() ? 0 : 1;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == btn_send.getId())
        {
            onClickSend();

        }
    }

    private void onRedEnvelopeTypeChanged(int checkedId)
    {
        //清空输入框的数字
        et_amount.setText("");
        if (checkedId == rb_type_lucky.getId())
        {
            tv_amount_name.setText(R.string.red_envelope_total_amount);
            // Clearing the amount above fires the watcher, which returns early for lucky, so a
            // stale average total on the button is reset here by hand.
            btn_send.setText(R.string.red_envelope_send_btn_text);

        } else
        {
            // For average the amount now means per envelope; the watcher already reset the button
            // because the amount was just cleared.
            tv_amount_name.setText(R.string.red_envelope_single_amount);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        onRedEnvelopeTypeChanged(checkedId);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
    {
        // The keyboard is hidden for every editor action, whatever is returned after.
        FKeyboardUtil.hide(textView);
        //主要是对回车键进行监听
        if (keyEvent == null)
        {
            // A null event comes from an IME action rather than a key press; returning true marks
            // it handled.
            return true;
        } else
        {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            {
                // Enter is consumed so no newline follows; any other key returns false and goes on
                // to default handling.
                return true;
            } else
            {
                return false;
            }
        }

    }

    private long getTotalAmount(int type, long amount, long count)
    {

        // 0 为拼手气红包,输入的即总金额;否则为单个金额乘以数量
        if (type == 0)
        {
            // Lucky: the entered amount already is the total.
            return amount;
        } else
        {
            // Average: per-envelope amount times count, for example 5 × 10 = 50.
            return amount * count;
        }
    }
}
