/*
 * Profile completion screen that receives a UserModel through EXTRA_USER_MODEL and prefills the
 * nickname, avatar and sex from it. The user can pick and upload a new avatar from the album and
 * choose a sex. The finish button sends the nickname, sex and uploaded avatar path to
 * requestDoUpdate. The chosen sex lives in mSex and the upload path lives in mImagePath; the click
 * handlers write both, and clickFinish reads them. On an ok reply, the returned user goes to
 * LoginStreamHandler.DEFAULT to complete login. Without the extra, the screen shows a toast and
 * closes at once.
 */
package com.raltedex.live.module.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.raltedex.live.module.common.stream.ComStreamUploadAppImage;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.databinding.LoginActSupplyInfoBinding;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 完善资料（新账号登录后：头像、昵称、性别）
 */
public class SupplyInfoActivity extends BaseActivity
{
    /**
     * Intent key for the serializable UserModel; onCreate closes the activity when this extra is
     * absent.
     */
    public static final String EXTRA_USER_MODEL = "extra_user_model";

    private LoginActSupplyInfoBinding mBinding;
    private UserModel mUser;
    /**
     * 性别 1男 2女，0未选择
     */
    private int mSex;
    /**
     * 上传后的头像路径
     */
    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_supply_info);
        mBinding = LoginActSupplyInfoBinding.bind(getContentView());

        mUser = (UserModel) getIntent().getSerializableExtra(EXTRA_USER_MODEL);
        // Nothing below can run without a user, so the screen closes before any view or listener
        // is wired.
        if (mUser == null)
        {
            FToast.show("参数为空");
            finish();
            return;
        }

        // The watcher is added before setText, so the counter also reflects the prefilled
        // nickname; for example, a 5-character name shows 5/20.
        mBinding.etNickname.addTextChangedListener(mNicknameWatcher);
        mBinding.etNickname.setText(mUser.getNick_name());
        ComStreamImageLoader.DEFAULT.comLoadImageHead(this, mUser.getHead_image(), mBinding.ivHead);
        // This goes through setSex so the tabs match the stored value; any value other than 1 or 2
        // selects neither tab, and mSex keeps that value as it is.
        setSex(mUser.getSex());

        mBinding.cvHead.setOnClickListener(this);
        mBinding.tabMale.setOnClickListener(this);
        mBinding.tabFemale.setOnClickListener(this);
        mBinding.tvFinish.setOnClickListener(this);
    }

    @Override
    protected View onCreateTitleView()
    {
        final FTitle title = new FTitle(this);
        title.getItemMiddle().textTop().setText("完善资料");
        return title;
    }

    /**
     * Only afterTextChanged does work, rewriting the counter as length/20 on each edit; 20 is only
     * displayed, and the watcher never shortens the text.
     */
    private final TextWatcher mNicknameWatcher = new TextWatcher()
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
            mBinding.tvTextLimit.setText(s.length() + "/20");
        }
    };

    /**
     * Keeps mSex and the selected state of both tabs in step, so choosing one tab deselects the
     * other.
     */
    private void setSex(int sex)
    {
        mSex = sex;
        mBinding.tabMale.setSelected(sex == 1);
        mBinding.tabFemale.setSelected(sex == 2);
    }

    @Override
    public void onClick(View v)
    {
        // super.onClick runs first; only the four views registered in onCreate are matched below.
        super.onClick(v);
        if (v == mBinding.cvHead)
        {
            clickHead();
        } else if (v == mBinding.tabMale)
        {
            setSex(1);
        } else if (v == mBinding.tabFemale)
        {
            setSex(2);
        } else if (v == mBinding.tvFinish)
        {
            clickFinish();
        }
    }

    /**
     * Opens album pick-and-upload. On success, it stores the upload path for the update request
     * and shows the returned URL in the avatar view. If no upload happens, mImagePath stays null,
     * and that null is what clickFinish sends.
     */
    private void clickHead()
    {
        ComStreamUploadAppImage.DEFAULT.comUploadAppImageAlbum(this, new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                mImagePath = result.getUploadPath();
                ComStreamImageLoader.DEFAULT.comLoadImageHead(getActivity(), result.getUrl(), mBinding.ivHead);
            }
        });
    }

    private void clickFinish()
    {
        // The nickname is trimmed before the check, so a name of only spaces counts as empty and
        // is rejected.
        final String nickname = mBinding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname))
        {
            FToast.show("请输入昵称");
            return;
        }
        // 0 means no sex has been chosen yet, so the request is not sent.
        if (mSex == 0)
        {
            FToast.show("请选择性别");
            return;
        }

        // Sex is sent as a string, so 2 becomes "2"; the avatar argument is the upload path, not
        // the display URL.
        LoginInterface.requestDoUpdate(mUser.getUser_id(), nickname, String.valueOf(mSex), mImagePath, new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // The loading dialog opens here and is dismissed in onFinish.
                showLoadingDialog();
            }

            @Override
            public void onSuccess()
            {
                // Only an ok reply moves on to the login handler; otherwise this code does nothing
                // more and the screen stays open.
                if (getActModel().isOk())
                {
                    LoginStreamHandler.DEFAULT.loginHandleLoginSuccess(getActivity(), getActModel().getUser_info());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }
}
