/*
 * Collects a price in a non-cancellable confirm dialog. bindPrice stores the bounds and builds the
 * input hint, the text watcher pulls typed values down to the upper bound, and getInputPrice
 * parses the field when the caller reads it. setPayByTime and setPayByScene switch the unit label.
 * Once the dialog is attached, the soft keyboard opens on the field after a 300 ms delay, and that
 * pending request is dropped on detach.
 */
package com.raltedex.module_live_pay.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.utils.FKeyboardUtil;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.extend.FDelayTask;

/**
 * 设置开播价格
 */
public class RoomPaySetPriceDialog extends FDialogConfirmView
{
    private EditText et_diamond;
    private TextView tv_pay_way;

    /**
     * An upper bound of 0 or below means no upper limit, because neither the hint nor the watcher
     * applies it; the minimum only appears in the hint and is not enforced here.
     */
    private int mMaxPrice;
    private int mMinPrice;

    public RoomPaySetPriceDialog(Activity activity)
    {
        super(activity);
        setCustomView(R.layout.dialog_room_pay_set_price);
        getDialoger().setCancelable(false);
        getDialoger().setCanceledOnTouchOutside(false);
        et_diamond = findViewById(R.id.et_diamond);
        tv_pay_way = findViewById(R.id.tv_pay_way);
        et_diamond.addTextChangedListener(mTextWatcher);
    }

    /**
     * With maxPrice 500 the hint gains a "<=500" suffix; with 0 it shows only the minimum part.
     */
    public void bindPrice(int minPrice, int maxPrice)
    {
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;

        String hint = minPrice + "<=价格";
        if (maxPrice > 0)
        {
            hint += "<=" + maxPrice;
        }

        et_diamond.setHint(hint);
    }

    public void setPayByTime()
    {
        tv_pay_way.setText("$/分钟");
    }

    public void setPayByScene()
    {
        tv_pay_way.setText("$/场");
    }

    public int getInputPrice()
    {
        final String input = et_diamond.getText().toString();
        return FNumberUtil.getInt(input);
    }

    private final TextWatcher mTextWatcher = new TextWatcher()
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
        public void afterTextChanged(Editable s)
        {
            final String inputText = et_diamond.getText().toString();
            // Clearing the field leaves it empty rather than forcing any value.
            if (TextUtils.isEmpty(inputText))
            {
                return;
            }

            final int inputInt = FNumberUtil.getInt(inputText);
            if (mMaxPrice > 0 && inputInt > mMaxPrice)
            {
                final String maxPriceText = String.valueOf(mMaxPrice);
                // Replacing the text fires this watcher again, but the new value equals the
                // maximum, so the second pass changes nothing and the recursion stops. For
                // example, with a maximum of 500, typing 5000 resets the field to 500 with the
                // cursor at the end.
                et_diamond.setText(maxPriceText);
                et_diamond.setSelection(maxPriceText.length());
            }
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The delay gives the window time to attach before the keyboard is requested; removing it
        // on detach stops it firing for a dialog that is already gone.
        mDelayTask.runDelay(300);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mDelayTask.removeDelay();
    }

    private final FDelayTask mDelayTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            FKeyboardUtil.show(et_diamond);
        }
    };
}
