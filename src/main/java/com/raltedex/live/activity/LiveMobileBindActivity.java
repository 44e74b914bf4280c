/*
 * Hosts the phone-number screen used to bind a number, change one in two steps, or log in by
 * phone. `show` puts the mode constant in the intent. `getIntentData` passes it to
 * `InputMobileView`, which does the input work. For the new-number step, the mobile and code from
 * the earlier step are forwarded as well. A country chosen on the nationality screen returns
 * through `onActivityResult`, and its area code is pushed into the same view.
 */
package com.raltedex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.appview.mobile.InputMobileView;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.login.activity.ChooseNationalityActivity;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;

/**
 * 绑定手机,修改手机
 */
public class LiveMobileBindActivity extends BaseActivity {
    public static final int UPDATE_MOBILE_OLD = 1; //修改手机验证旧手机
    public static final int UPDATE_MOBILE_NEW = 2; //修改手机新绑定手机
    public static final int BIND_MOBILE = 3; //绑定手机
    public static final int MOBILE_LOGIN = 4; //手机号登录

    /**
     * Intent extra keys; `TYPE` carries one of the four mode constants above.
     */
    public static final String TYPE = "type";
    public static final String MOBILE_OLD = "mobile_old";
    public static final String MOBILE = "mobile";
    public static final String CODE = "code";
    public static final String COUNTRY_CODE = "country_code";
    private FTitle mTitleView;
    private int type;
    private String mobile;
    private String code;
    private InputMobileView view_input;

    /**
     *
     * @param context
     * @param bindType
     */
    public static void show(Context context, int bindType){
        Intent intent = new Intent(context,LiveMobileBindActivity.class);
        intent.putExtra(TYPE,bindType);
        context.startActivity(intent);
    }

    /**
     * This overload carries the number and code verified in the earlier step; only
     * `UPDATE_MOBILE_NEW` reads them.
     */
    public static void show(Context context, int bindType, String mobile, String code){
        Intent intent = new Intent(context,LiveMobileBindActivity.class);
        intent.putExtra(TYPE,bindType);
        intent.putExtra(MOBILE,mobile);
        intent.putExtra(CODE,code);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_mobile_bind);
        FStatusBarUtils.setTransparent(this);
        // `view_input` must be assigned before `getIntentData`, which calls methods on it.
        view_input = (InputMobileView) findViewById(R.id.imv);
        getIntentData();
    }

    private void getIntentData(){
        // -1 marks a missing type extra; the method then returns without setting up the input
        // view.
        this.type = getIntent().getIntExtra(TYPE, -1);
        if (type == -1)
        {
            return;
        }
        view_input.setType(type);
        if (type == UPDATE_MOBILE_NEW)
        {
            mobile = getIntent().getStringExtra(MOBILE);
            code = getIntent().getStringExtra(CODE);
            // Both values must be non-empty. For example, mobile "138..." with an empty code skips
            // the second `setType`, leaving only the mode set.
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code))
            {
                view_input.setType(mobile, code);
            }
        }
    }

    @Override
    protected void onInitContentView(View contentView) {
        super.onInitContentView(contentView);
        //状态栏透明和间距处理
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness() {
        return FStatusBar.Brightness.dark;
    }

    @Override
    protected View onCreateTitleView() {
        // The title uses a gradient background and a white back arrow; the reference is kept in
        // `mTitleView`.
        mTitleView = new FTitle(this);
        mTitleView.setBackgroundResource(R.drawable.res_layer_main_color_gradient_0);
        mTitleView.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);
        return mTitleView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled picks leave the current country code
        // unchanged.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == ChooseNationalityActivity.EXTRA_REQUEST_CHOOSE_NATIONALITY)
            {
                // A result without a model is ignored and the view keeps its old country code.
                CountryDataOptionModel model = (CountryDataOptionModel) data.getSerializableExtra(ChooseNationalityActivity.EXTRA_MODEL);
                if (model == null)
                {
                    return;
                }
                // The numeric area code becomes text, for example 86 becomes "86", before it
                // reaches the view.
                String code = String.valueOf(model.getArea_code());
                view_input.setCountryCode(code);
            }
        }
    }
}
