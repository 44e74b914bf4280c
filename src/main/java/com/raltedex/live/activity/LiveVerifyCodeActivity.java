/*
 * Launches a screen that hands a numeric type, a phone number and a country code to a
 * verification-code view. The two show methods pack these values into intent extras, and onCreate
 * reads them back once the layout is inflated. Only when the type is 2 does the screen also pass
 * an old number and an old code to the view.
 */
package com.raltedex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.appview.mobile.VerifyCodeView;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.sd.lib.title.FTitle;

public class LiveVerifyCodeActivity extends BaseActivity {

    /**
     * Read from the "type" extra, with -1 standing for a missing extra.
     */
    private int type;
    private String phone;
    private String mCountryCode;
    private VerifyCodeView mVerify;
    private String oldCode;
    private String oldMobile;


    public static void show(Context context, int type, String phone,String country_code) {
        Intent intent = new Intent(context, LiveVerifyCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mobile", phone);
        intent.putExtra("country_code", country_code);
        context.startActivity(intent);
    }

    /**
     * The "mobile_old" and "code" extras written here are read back only when type is 2.
     */
    public static void show(Context context, int type, String oldPhone, String oldCode,String newMobile ,String country_code) {
        Intent intent = new Intent(context, LiveVerifyCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mobile_old", oldPhone);
        intent.putExtra("code", oldCode);
        intent.putExtra("mobile", newMobile);
        intent.putExtra("country_code", country_code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_verify_code);
        mVerify = (VerifyCodeView) findViewById(R.id.vcv);
        // Runs after findViewById because getIntentData calls into mVerify, which would still be
        // null before this.
        getIntentData();
    }

    private void getIntentData() {
        type = getIntent().getIntExtra("type", -1);
        phone = getIntent().getStringExtra("mobile");
        mCountryCode = getIntent().getStringExtra("country_code");
        // A missing type or an empty phone leaves the view without any data.
        if (type != -1 && !TextUtils.isEmpty(phone)) {
            mVerify.setTypeAndPhone(type, phone, mCountryCode);
            if(type == 2){
                oldMobile = getIntent().getStringExtra("mobile_old");
                oldCode = getIntent().getStringExtra("code");
                // The old number and code go to the view only as a pair; if either is empty,
                // neither is passed.
                if(!TextUtils.isEmpty(oldMobile) && !TextUtils.isEmpty(oldCode))
                mVerify.setData(oldMobile,oldCode);
            }
        }

    }

    @Override
    protected View onCreateTitleView() {
        FTitle title = new FTitle(this);
        title.setBackgroundResource(R.drawable.res_layer_main_color_gradient_0);
        title.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);
        return title;
    }
}
