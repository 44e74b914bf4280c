/*
 * Input row for a custom exchange amount: an EditText for the amount and a TextView for what that
 * amount yields. The host supplies the hint, the format string, the currency name, the input
 * background and a TextWatcher. The host also works out the yield itself and writes it back with
 * setCountText, and initData resets the shown count to zero. A finger lifted on the input notifies
 * the optional callback.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.utils.FNumberUtil;
import com.sd.libcore.view.FViewGroup;

/**
 * 自定义金额输入：输入框和可得数量，如"可得600钻石"
 */
public class UserProfitExchangeFooterView extends FViewGroup
{
    public interface EditTextOnClickCallback
    {
        /**
         * 点击了输入框
         */
        void onEditTextOnClick();
    }

    private final View mLlInput;
    private final EditText mEtInput;
    private final TextView mTvCount;

    private EditTextOnClickCallback mCallback;
    /**
     * With the default "%s", the count line is just the number followed by the currency name.
     */
    private String mFormatStr = "%s";
    /**
     * Empty by default so that appending it to the count adds nothing.
     */
    private String mCurrencyName = "";

    public UserProfitExchangeFooterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_user_profit_exchange_footer);
        mLlInput = findViewById(R.id.ll_input);
        mEtInput = findViewById(R.id.et_input);
        mTvCount = findViewById(R.id.tv_count);

        mEtInput.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only ACTION_UP fires, so one tap notifies once. Returning false leaves the touch
                // unconsumed, so the EditText still takes focus and places the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && mCallback != null)
                {
                    mCallback.onEditTextOnClick();
                }
                return false;
            }
        });
    }

    public void setCallback(EditTextOnClickCallback callback)
    {
        mCallback = callback;
    }

    public void setInputHint(String hint)
    {
        mEtInput.setHint(hint);
    }

    /**
     * 可得数量的格式，%s为数量加货币名
     */
    public void setFormatStr(String formatStr)
    {
        mFormatStr = formatStr;
    }

    public void setCurrencyName(String currencyName)
    {
        // Null is stored as "" so setCountText never appends the word "null".
        mCurrencyName = currencyName == null ? "" : currencyName;
    }

    public void setInputDrawable(int resId)
    {
        mLlInput.setBackgroundResource(resId);
    }

    public void setTextWatcher(TextWatcher watcher)
    {
        // Adds to the existing watchers; each call registers one more instead of replacing the
        // previous one.
        mEtInput.addTextChangedListener(watcher);
    }

    public void initData()
    {
        setCountText(0);
    }

    public void setCountText(long count)
    {
        // Count and currency name are joined first and fill the single %s. For example, format
        // "可得%s", count 600 and name "钻石" give "可得600钻石".
        mTvCount.setText(String.format(mFormatStr, count + mCurrencyName));
    }

    /**
     * 输入的数量，为空时为0
     */
    public double getInputCount()
    {
        // The text is parsed as an integer through FNumberUtil with 0 as the default, then widened
        // to double.
        return FNumberUtil.getInt(mEtInput.getText().toString(), 0);
    }

    public void clearInput()
    {
        mEtInput.setText("");
    }

    public void doRequestFocus()
    {
        mEtInput.requestFocus();
    }

    public void doClearFocus()
    {
        mEtInput.clearFocus();
    }
}
