/*
 * Edits the nickname: the field is filled from the cached user, a counter tracks its length, and
 * the title's save item sends an update that keeps the cached sex and avatar. On an OK response
 * the returned user is cached and the screen closes.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.DialogUserEditBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;

/**
 * 编辑资料：修改昵称（最多20字），保存后更新本地用户
 */
public class LiveUserEditActivity extends BaseActivity
{
    private static final int MAX_LENGTH = 20;

    private FTitle mTitleView;
    private DialogUserEditBinding mBinding;
    private UserModel mUser;

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_edit);
        mBinding = DialogUserEditBinding.bind(getContentView());
        mTitleView.getItemMiddle().textTop().setText("编辑资料");
        mTitleView.getItemRight().textTop().setText("保存");
        // The right title item is the only trigger for save.
        mTitleView.getItemRight().textTop().item().setOnClickListener(v -> save());

        mBinding.etEditDialog.addTextChangedListener(new TextWatcher()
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
                // The counter counts untrimmed text, so "ab " shows 3/20 even though save checks
                // the trimmed length.
                mBinding.tvTextLimit.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mUser = UserModelDao.query();
        if (mUser != null)
        {
            mBinding.etEditDialog.setText(mUser.getNick_name());
        }
    }

    private void save()
    {
        final String nickName = mBinding.etEditDialog.getText().toString().trim();
        // The check runs on trimmed text: a blank entry or one of 21 or more characters is refused
        // with the same tip.
        if (TextUtils.isEmpty(nickName) || nickName.length() > MAX_LENGTH)
        {
            FToast.show("请输入1到" + MAX_LENGTH + "个字的昵称");
            return;
        }
        // Without a cached user there is no user id to send, so save returns without a message.
        if (mUser == null)
        {
            return;
        }
        // Sex is sent as its string form, and together with the avatar it comes unchanged from the
        // cached user, so only the nickname differs.
        LoginInterface.requestDoUpdate(mUser.getUser_id(), nickName, String.valueOf(mUser.getSex()), mUser.getHead_image(), new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The screen closes only on an OK response; on failure it stays open with the
                    // text intact.
                    UserModelDao.insertOrUpdate(getActModel().getUser_info());
                    finish();
                }
            }
        });
    }
}
