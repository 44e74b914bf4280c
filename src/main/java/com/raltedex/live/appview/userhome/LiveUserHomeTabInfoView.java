/*
 * Shows a user's profile as a list of label and value pairs. bindData builds six two-element
 * String arrays in a fixed order and hands them to an FSimpleAdapter. Each row shows index 0 as
 * the name and index 1 as the content.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveUserHomeTabInfoBinding;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.FSimpleAdapter;

import java.util.Arrays;

/**
 * 用户主页的资料页
 */
public class LiveUserHomeTabInfoView extends BaseAppView
{
    private final ViewLiveUserHomeTabInfoBinding mBinding;

    private final FSimpleAdapter<String[]> mAdapter = new FSimpleAdapter<String[]>()
    {
        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent)
        {
            return R.layout.item_live_user_home_tab_info;
        }

        @Override
        public void onBindData(int position, View convertView, ViewGroup parent, String[] model)
        {
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(model[0]);
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(model[1]);
        }
    };

    public LiveUserHomeTabInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_user_home_tab_info);
        mBinding = ViewLiveUserHomeTabInfoBinding.bind(getContentView());
        mBinding.lvInfo.setAdapter(mAdapter);
    }

    public void bindData(UserModel user)
    {
        // Order here is the display order; the list is rebuilt on every call.
        mAdapter.getDataHolder().setData(Arrays.asList(
                new String[]{"等级", String.valueOf(user.getUser_level())},
                new String[]{"性别", user.getSex() == 2 ? "女" : "男"},
                new String[]{"年龄", orNone(user.getAge())},
                new String[]{"城市", orNone(user.getCity())},
                new String[]{"职业", orNone(user.getJob())},
                new String[]{"签名", orNone(user.getSignature())}));
    }

    /**
     * Null or empty fields show "未填写" so no row is left blank.
     */
    private static String orNone(String text)
    {
        return TextUtils.isEmpty(text) ? "未填写" : text;
    }
}
